/*
 * Carries six thieving values to the client, where ClientSkillPacket hands the client player to
 * apply, which copies them into the thieving capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.thieving.RunicAgesThievingCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientThievingSkillPacket extends ClientSkillPacket {

    /**
     * Parameter order fixes the index that apply reads back, from level at 0 to invisibleBoost at
     * 5, so reorder both together.
     */
    public ClientThievingSkillPacket(int level, int xp, int nextXP, int boost, int boostDrainTimer, int invisibleBoost) {
        super(level, xp, nextXP, boost, boostDrainTimer, invisibleBoost);
    }

    public ClientThievingSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        // Without the capability, ifPresent skips the block and nothing changes, even when values
        // were received.
        player.getCapability(RunicAgesThievingCapability.Provider.THIEVING_LEVEL).ifPresent(thieving -> {
            thieving.setThievingLevel(values[0]);
            thieving.setThievingXP(values[1]);
            thieving.setNextThievingXP(values[2]);
            thieving.setThievingBoost(values[3]);
            thieving.setthievingboostdraintimer(values[4]);
            thieving.setInvisibleThievingBoost(values[5]);
        });
    }
}
