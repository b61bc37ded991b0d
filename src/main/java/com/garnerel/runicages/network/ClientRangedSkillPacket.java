/*
 * Carries six ranged values to the client, where ClientSkillPacket hands the client player to
 * apply, which copies them into the ranged capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.ranged.RunicAgesRangedCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientRangedSkillPacket extends ClientSkillPacket {

    /**
     * Parameter order fixes the index that apply reads back, from level at 0 to invisibleBoost at
     * 5, so reorder both together.
     */
    public ClientRangedSkillPacket(int level, int xp, int nextXP, int boost, int boostDrainTimer, int invisibleBoost) {
        super(level, xp, nextXP, boost, boostDrainTimer, invisibleBoost);
    }

    public ClientRangedSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        // Without the capability, ifPresent skips the block and nothing changes.
        player.getCapability(RunicAgesRangedCapability.Provider.RANGED_LEVEL).ifPresent(ranged -> {
            ranged.setRangedLevel(values[0]);
            ranged.setRangedXP(values[1]);
            ranged.setNextRangedXP(values[2]);
            ranged.setRangedBoost(values[3]);
            ranged.setrangedboostdraintimer(values[4]);
            ranged.setInvisibleRangedBoost(values[5]);
        });
    }
}
