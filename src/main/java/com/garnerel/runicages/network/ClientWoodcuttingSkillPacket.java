/*
 * Carries woodcutting level, XP and next-level XP to the client, where apply copies them into the
 * client player's woodcutting capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.woodcutting.RunicAgesWoodcuttingCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientWoodcuttingSkillPacket extends ClientSkillPacket {

    /**
     * Argument order sets indices 0, 1 and 2, which apply reads back in that order; a player
     * without the woodcutting capability is left unchanged.
     */
    public ClientWoodcuttingSkillPacket(int level, int xp, int nextXP) {
        super(level, xp, nextXP);
    }

    public ClientWoodcuttingSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).ifPresent(woodcutting -> {
            woodcutting.setWoodcuttingLevel(values[0]);
            woodcutting.setWoodcuttingXP(values[1]);
            woodcutting.setNextWoodcuttingXP(values[2]);
        });
    }
}
