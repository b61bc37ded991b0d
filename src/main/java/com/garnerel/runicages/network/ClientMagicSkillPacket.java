/*
 * Carries eleven magic values to the client, where apply copies each one into the client player's
 * magic capability by its array index.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientMagicSkillPacket extends ClientSkillPacket {

    /**
     * Parameter order is the wire order: level 0, xp 1, nextXP 2, magicBookOpen 3, the two hand
     * spells 4 and 5, guiButtonPressed 6, boost 7, equipBoost 8, boostDrainTimer 9 and
     * invisibleBoost 10; apply must read the same slots.
     */
    public ClientMagicSkillPacket(int level, int xp, int nextXP, int magicBookOpen, int mainhandSpell, int offhandSpell,
            int guiButtonPressed, int boost, int equipBoost, int boostDrainTimer, int invisibleBoost) {
        super(level, xp, nextXP, magicBookOpen, mainhandSpell, offhandSpell, guiButtonPressed, boost, equipBoost, boostDrainTimer, invisibleBoost);
    }

    public ClientMagicSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        // ifPresent leaves the player unchanged when the capability is absent.
        player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magic -> {
            magic.setMagicLevel(values[0]);
            magic.setMagicXP(values[1]);
            magic.setNextMagicXP(values[2]);
            magic.setmagicbookopen(values[3]);
            magic.setMainhandSpell(values[4]);
            magic.setOffhandSpell(values[5]);
            magic.setGuiButtonPressed(values[6]);
            magic.setMagicBoost(values[7]);
            magic.setMagicEquipBoost(values[8]);
            magic.setmagicboostdraintimer(values[9]);
            magic.setInvisibleMagicBoost(values[10]);
        });
    }
}
