/*
 * Carries six defense values to the client, where ClientSkillPacket hands the client player to
 * apply, which copies them into the defense capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientDefenseSkillPacket extends ClientSkillPacket {

    /**
     * Parameter order fixes the index that apply reads back, from level at 0 to invisibleBoost at
     * 5, so reorder both together.
     */
    public ClientDefenseSkillPacket(int level, int xp, int nextXP, int boost, int boostDrainTimer, int invisibleBoost) {
        super(level, xp, nextXP, boost, boostDrainTimer, invisibleBoost);
    }

    public ClientDefenseSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        // Without the capability, ifPresent skips the block and nothing changes.
        player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(defense -> {
            defense.setDefenseLevel(values[0]);
            defense.setDefenseXP(values[1]);
            defense.setNextDefenseXP(values[2]);
            defense.setDefenseBoost(values[3]);
            defense.setdefenseboostdraintimer(values[4]);
            defense.setInvisibleDefenseBoost(values[5]);
        });
    }
}
