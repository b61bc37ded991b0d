/*
 * Carries six agility values to the client, where ClientSkillPacket hands the client player to
 * apply, which copies them into the agility capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.agility.RunicAgesAgilityCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientAgilitySkillPacket extends ClientSkillPacket {

    /**
     * Parameter order fixes the index that apply reads back, from level at 0 to invisibleBoost at
     * 5, so reorder both together.
     */
    public ClientAgilitySkillPacket(int level, int xp, int nextXP, int boost, int boostDrainTimer, int invisibleBoost) {
        super(level, xp, nextXP, boost, boostDrainTimer, invisibleBoost);
    }

    public ClientAgilitySkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        // Without the capability, ifPresent skips the block and nothing changes.
        player.getCapability(RunicAgesAgilityCapability.Provider.AGILITY_LEVEL).ifPresent(agility -> {
            agility.setAgilityLevel(values[0]);
            agility.setAgilityXP(values[1]);
            agility.setNextAgilityXP(values[2]);
            agility.setAgilityBoost(values[3]);
            agility.setagilityboostdraintimer(values[4]);
            agility.setInvisibleAgilityBoost(values[5]);
        });
    }
}
