/*
 * Carries mining level, XP and next-level XP to the client, where apply copies them into the
 * client player's mining capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientMiningSkillPacket extends ClientSkillPacket {

    /**
     * Argument order sets indices 0, 1 and 2, which apply reads back; a player without the
     * capability is left unchanged.
     */
    public ClientMiningSkillPacket(int level, int xp, int nextXP) {
        super(level, xp, nextXP);
    }

    public ClientMiningSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(mining -> {
            mining.setMiningLevel(values[0]);
            mining.setMiningXP(values[1]);
            mining.setNextMiningXP(values[2]);
        });
    }
}
