/*
 * Carries six farming values to the client, where ClientSkillPacket hands the client player to
 * apply, which copies them into the farming capability.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.farming.RunicAgesFarmingCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientFarmingSkillPacket extends ClientSkillPacket {

    /**
     * Parameter order fixes the index that apply reads back, from level at 0 to invisibleBoost at
     * 5, so reorder both together.
     */
    public ClientFarmingSkillPacket(int level, int xp, int nextXP, int boost, int boostDrainTimer, int invisibleBoost) {
        super(level, xp, nextXP, boost, boostDrainTimer, invisibleBoost);
    }

    public ClientFarmingSkillPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        // Without the capability, ifPresent skips the block and nothing changes.
        player.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).ifPresent(farming -> {
            farming.setFarmingLevel(values[0]);
            farming.setFarmingXP(values[1]);
            farming.setNextFarmingXP(values[2]);
            farming.setFarmingBoost(values[3]);
            farming.setfarmingboostdraintimer(values[4]);
            farming.setInvisibleFarmingBoost(values[5]);
        });
    }
}
