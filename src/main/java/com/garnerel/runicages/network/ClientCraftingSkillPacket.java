/*
 * Carries crafting level, XP and next-level XP to the client, where apply copies them into the
 * client player's crafting capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientCraftingSkillPacket extends ClientSkillPacket {

    /**
     * Argument order sets indices 0, 1 and 2, which apply reads back; a player without the
     * capability is left unchanged.
     */
    public ClientCraftingSkillPacket(int level, int xp, int nextXP) {
        super(level, xp, nextXP);
    }

    public ClientCraftingSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
            crafting.setCraftingLevel(values[0]);
            crafting.setCraftingXP(values[1]);
            crafting.setNextCraftingXP(values[2]);
        });
    }
}
