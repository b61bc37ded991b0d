/*
 * Opens the mod's single network channel and registers fifteen client packets on it, each with a
 * numeric id, its encoder, its buffer-reading constructor and its handler.
 */
package com.garnerel.runicages.network;

import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class SimpleNetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both version checks compare a peer's version with "1" using equals, so a side reporting any
     * other string fails the check.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("runicages", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * Each register call takes the current id and then increments it, so ids follow call order:
     * agility gets 0 and extra data gets 14. Both sides must register in this order, and a second
     * init would carry on from 15.
     */
    private static int id = 0;

    public static void init() {
        register(ClientAgilitySkillPacket.class, ClientAgilitySkillPacket::new);
        register(ClientAttackSkillPacket.class, ClientAttackSkillPacket::new);
        register(ClientCraftingSkillPacket.class, ClientCraftingSkillPacket::new);
        register(ClientDefenseSkillPacket.class, ClientDefenseSkillPacket::new);
        register(ClientFarmingSkillPacket.class, ClientFarmingSkillPacket::new);
        register(ClientHerbloreSkillPacket.class, ClientHerbloreSkillPacket::new);
        register(ClientMagicSkillPacket.class, ClientMagicSkillPacket::new);
        register(ClientMiningSkillPacket.class, ClientMiningSkillPacket::new);
        register(ClientRangedSkillPacket.class, ClientRangedSkillPacket::new);
        register(ClientRunecraftingSkillPacket.class, ClientRunecraftingSkillPacket::new);
        register(ClientSmithingSkillPacket.class, ClientSmithingSkillPacket::new);
        register(ClientStrengthSkillPacket.class, ClientStrengthSkillPacket::new);
        register(ClientThievingSkillPacket.class, ClientThievingSkillPacket::new);
        register(ClientWoodcuttingSkillPacket.class, ClientWoodcuttingSkillPacket::new);
        register(ClientExtraDataPacket.class, ClientExtraDataPacket::new);
    }

    private static <M extends INormalMessage> void register(Class<M> type, Function<FriendlyByteBuf, M> decoder) {
        // toBytes writes the packet, the decoder constructor reads it back, and process runs when
        // it is received.
        INSTANCE.registerMessage(id++, type, INormalMessage::toBytes, decoder, INormalMessage::process);
    }
}
