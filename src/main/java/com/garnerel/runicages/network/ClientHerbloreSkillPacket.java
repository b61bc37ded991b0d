/*
 * Carries herblore level, XP and next-level XP to the client, where apply copies them into the
 * client player's herblore capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientHerbloreSkillPacket extends ClientSkillPacket {

    /**
     * Argument order sets indices 0, 1 and 2, which apply reads back; a player without the
     * capability is left unchanged.
     */
    public ClientHerbloreSkillPacket(int level, int xp, int nextXP) {
        super(level, xp, nextXP);
    }

    public ClientHerbloreSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(herblore -> {
            herblore.setHerbloreLevel(values[0]);
            herblore.setHerbloreXP(values[1]);
            herblore.setNextHerbloreXP(values[2]);
        });
    }
}
