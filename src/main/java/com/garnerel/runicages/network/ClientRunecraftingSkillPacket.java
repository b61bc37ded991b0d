/*
 * Carries runecrafting level, XP and next-level XP to the client, where apply copies them into the
 * client player's runecrafting capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.runecrafting.RunicAgesRunecraftingCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientRunecraftingSkillPacket extends ClientSkillPacket {

    /**
     * Argument order sets indices 0, 1 and 2, which apply reads back in that order; a player
     * without the runecrafting capability is left unchanged.
     */
    public ClientRunecraftingSkillPacket(int level, int xp, int nextXP) {
        super(level, xp, nextXP);
    }

    public ClientRunecraftingSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).ifPresent(runecrafting -> {
            runecrafting.setRunecraftingLevel(values[0]);
            runecrafting.setRunecraftingXP(values[1]);
            runecrafting.setNextRunecraftingXP(values[2]);
        });
    }
}
