/*
 * Carries six attack values to the client, where ClientSkillPacket hands the client player to
 * apply, which copies them into the attack capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.attack.RunicAgesAttackCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientAttackSkillPacket extends ClientSkillPacket {

    /**
     * Parameter order fixes the index that apply reads back, from level at 0 to invisibleBoost at
     * 5, so reorder both together.
     */
    public ClientAttackSkillPacket(int level, int xp, int nextXP, int boost, int boostDrainTimer, int invisibleBoost) {
        super(level, xp, nextXP, boost, boostDrainTimer, invisibleBoost);
    }

    public ClientAttackSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        // Without the capability, ifPresent skips the block and nothing changes.
        player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(attack -> {
            attack.setAttackLevel(values[0]);
            attack.setAttackXP(values[1]);
            attack.setNextAttackXP(values[2]);
            attack.setAttackBoost(values[3]);
            attack.setattackboostdraintimer(values[4]);
            attack.setInvisibleAttackBoost(values[5]);
        });
    }
}
