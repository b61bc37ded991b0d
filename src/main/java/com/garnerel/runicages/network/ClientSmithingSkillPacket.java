/*
 * Carries eleven smithing values, including furnace and smelting progress, to the client, where
 * apply writes them by index into the client player's smithing capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientSmithingSkillPacket extends ClientSkillPacket {

    public ClientSmithingSkillPacket(int level, int xp, int nextXP, int usingFurnace, int smelting, int barType, int smeltCount,
            int smeltTicks, int smeltStage, int makeCount, boolean makingAll) {
        // makingAll travels as an int at index 10, 1 for true and 0 for false, because the base
        // packet carries only ints.
        super(level, xp, nextXP, usingFurnace, smelting, barType, smeltCount, smeltTicks, smeltStage, makeCount, makingAll ? 1 : 0);
    }

    public ClientSmithingSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(smithing -> {
            smithing.setSmithingLevel(values[0]);
            smithing.setSmithingXP(values[1]);
            smithing.setNextSmithingXP(values[2]);
            smithing.setUsingFurnace(values[3]);
            smithing.setSmelting(values[4]);
            smithing.setBarType(values[5]);
            smithing.setSmeltCount(values[6]);
            smithing.setSmeltTicks(values[7]);
            smithing.setSmeltStage(values[8]);
            smithing.setMakeCount(values[9]);
            // Only exactly 1 reads back as true; any other number, such as a stray 2, becomes
            // false.
            smithing.setMakingAll(values[10] == 1);
        });
    }
}
