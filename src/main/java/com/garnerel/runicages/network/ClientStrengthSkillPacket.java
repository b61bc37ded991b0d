/*
 * Carries strength level, XP and next-level XP to the client, where apply copies them into the
 * client player's strength capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.strength.RunicAgesStrengthCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientStrengthSkillPacket extends ClientSkillPacket {

    /**
     * Argument order sets indices 0, 1 and 2, which apply reads back; a player without the
     * capability is left unchanged.
     */
    public ClientStrengthSkillPacket(int level, int xp, int nextXP) {
        super(level, xp, nextXP);
    }

    public ClientStrengthSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesStrengthCapability.Provider.STRENGTH_LEVEL).ifPresent(strength -> {
            strength.setStrengthLevel(values[0]);
            strength.setStrengthXP(values[1]);
            strength.setNextStrengthXP(values[2]);
        });
    }
}
