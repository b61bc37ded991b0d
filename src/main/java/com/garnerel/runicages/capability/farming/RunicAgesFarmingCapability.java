/*
 * Stores a player's farming skill, meaning level, XP, next-level XP threshold and three boost
 * counters, as a Forge capability. Calls that take a Player update a field and then push the full
 * state to that player through levelClientUpdate and a ClientFarmingSkillPacket. Setters without a
 * Player only assign. addFarmingXP hands the level-up decision to RunicAgesXPTable.levelUp by
 * passing this object's getters and mutators. Provider wraps one instance for attachment to a
 * player and persists it with writeNBT and readNBT.
 */
package com.garnerel.runicages.capability.farming;

import com.garnerel.runicages.network.ClientFarmingSkillPacket;
import com.garnerel.runicages.capability.RunicAgesXPTable;
import com.garnerel.runicages.network.SimpleNetworkHandler;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

public class RunicAgesFarmingCapability {
    /**
     * The ceiling applied by addFarmingLevel. It is not stored in NBT, so every instance keeps 99.
     */
    private int maxFarmingLevel = 99;
    private int currentFarmingLevel = 1;
    private int currentFarmingXP = 0;
    /**
     * levelUp reads this through getNextFarmingXP and replaces it through setNextFarmingXP. It is
     * saved under "nextfarmingxp".
     */
    private int NextLevelFarmingXP = 83;
    /**
     * The boost, its drain timer and the hidden boost go to the client and into writeNBT;
     * serializeNBT leaves them out.
     */
    private int farmingboost = 0;
    private int farmingboostdraintimer = 0;
    private int invisiblefarmingboost = 0;

    /**
     * Below maxFarmingLevel the level is increased by i; at or above it, the level is set to
     * maxFarmingLevel. Both branches end with a client resync.
     */
    public void addFarmingLevel(Player player, int i) {
        if(currentFarmingLevel < maxFarmingLevel) {
            currentFarmingLevel+=i;
        } else {
            currentFarmingLevel = maxFarmingLevel;
        }
        levelClientUpdate(player);
    }

    /**
     * The XP total is raised before levelUp runs so that getFarmingXP already reports it. levelUp
     * may then raise the level through addFarmingLevel and move the threshold through
     * setNextFarmingXP. The last sync sends the new XP even when the level is unchanged.
     */
    public void addFarmingXP(Player player, int i) {
        currentFarmingXP+=i;
        RunicAgesXPTable.levelUp(player, this::getFarmingXP, this::getFarmingLevel, this::getNextFarmingXP, this::addFarmingLevel, this::setNextFarmingXP);
        levelClientUpdate(player);
    }

    /**
     * Assigns without syncing, like the other plain setters here. readNBT relies on these, so a
     * load sends no packet.
     */
    public void setFarmingLevel(int i) {
        currentFarmingLevel = i;
    }

    public void setFarmingXP(int i) {
        currentFarmingXP = i;
    }

    public void setNextFarmingXP(int i) {
        NextLevelFarmingXP = i;
    }

    public int getFarmingLevel() {
        return currentFarmingLevel;
    }

    public int getFarmingXP() {
        return currentFarmingXP;
    }

    public int getNextFarmingXP() {
        return NextLevelFarmingXP;
    }

    /**
     * Subtracts with no lower bound, so a boost of 2 minus 5 becomes -3, then resyncs.
     */
    public void subFarmingBoost(Player player, int i)
    {
        farmingboost-= i;

        levelClientUpdate(player);
    }

    public void setFarmingBoost(int i)
    {
        farmingboost = i;
    }

    public int getFarmingBoost() {
        return farmingboost;
    }


    /**
     * Adds i to the drain timer, which only counts upward in this method, and resyncs.
     */
    public void incrementfarmingboostdraintimer(Player player, int i) {
        farmingboostdraintimer+= i;
        levelClientUpdate(player);
    }
    public void setfarmingboostdraintimer(int i) {
        farmingboostdraintimer = i;
    }
    public int getFarmingBoostTimer() {
        return farmingboostdraintimer;
    }

    /**
     * Same as subFarmingBoost but for the hidden boost, which is still sent in the packet.
     */
    public void subInvisibleFarmingBoost(Player player, int i)
    {
        invisiblefarmingboost-= i;
        levelClientUpdate(player);
    }
    public void setInvisibleFarmingBoost(int i)
    {
        invisiblefarmingboost = i;
    }

    public int getInvisibleFarmingBoost() {
        return invisiblefarmingboost;
    }


    /**
     * Stores three values only. Provider persistence goes through writeNBT, which stores all six.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentfarminglevel", currentFarmingLevel);
        tag.m_128405_("farmingxp", currentFarmingXP);
        tag.m_128405_("nextfarmingxp", NextLevelFarmingXP);
        return tag;
    }

    /**
     * The boost fields are not read, so they keep their current values.
     */
    public void deserializeNBT(CompoundTag nbt) {
        currentFarmingLevel = nbt.m_128451_("currentfarminglevel");
        NextLevelFarmingXP = nbt.m_128451_("nextfarmingxp");
        currentFarmingXP = nbt.m_128451_("farmingxp");
    }

    /**
     * Sends nothing when m_5776_ on m_9236_() returns true. Otherwise the player is cast to
     * ServerPlayer, which must succeed for the send to happen.
     */
    public static void levelClientUpdate(Player player) {
        if(!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;

            // If the player has no farming capability, ifPresent skips the send. The packet goes
            // only to this player, with the six fields in constructor order.
            player.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).ifPresent(x -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientFarmingSkillPacket(
                    x.currentFarmingLevel, x.currentFarmingXP, x.NextLevelFarmingXP, x.farmingboost, x.farmingboostdraintimer, x.invisiblefarmingboost)));
        }
    }

    /**
     * Writes every field under its own key. The first three keys are shared with serializeNBT, so
     * either reader can load level, XP and threshold.
     */
    public static Tag writeNBT(Capability<RunicAgesFarmingCapability> capability, RunicAgesFarmingCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentfarminglevel", instance.getFarmingLevel());
        tag.m_128405_("farmingxp", instance.getFarmingXP());
        tag.m_128405_("nextfarmingxp", instance.getNextFarmingXP());
        tag.m_128405_("farmingboost", instance.getFarmingBoost());
        tag.m_128405_("farmingboostdraintimer", instance.getFarmingBoostTimer());
        tag.m_128405_("invisiblefarmingboost", instance.getInvisibleFarmingBoost());
        return tag;
    }

    /**
     * Casting nbt to CompoundTag throws for any other Tag type. The values are applied through
     * setters that do not sync.
     */
    public static void readNBT(Capability<RunicAgesFarmingCapability> capability, RunicAgesFarmingCapability instance, Direction side, Tag nbt) {
        instance.setFarmingLevel(((CompoundTag)nbt).m_128451_("currentfarminglevel"));
        instance.setFarmingXP(((CompoundTag)nbt).m_128451_("farmingxp"));
        instance.setNextFarmingXP(((CompoundTag)nbt).m_128451_("nextfarmingxp"));
        instance.setFarmingBoost(((CompoundTag)nbt).m_128451_("farmingboost"));
        instance.setfarmingboostdraintimer(((CompoundTag)nbt).m_128451_("farmingboostdraintimer"));
        instance.setInvisibleFarmingBoost(((CompoundTag)nbt).m_128451_("invisiblefarmingboost"));

    }


    public static class Provider implements ICapabilitySerializable<Tag> {
        /**
         * Resolved once from CapabilityManager.get and used by levelClientUpdate and getFrom to
         * reach the instance on a player.
         */
        public static Capability<RunicAgesFarmingCapability> FARMING_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesFarmingCapability>(){});

        /**
         * One instance per Provider for its whole life, reached lazily through handler.
         */
        private final RunicAgesFarmingCapability instance = new RunicAgesFarmingCapability();
        private final LazyOptional<RunicAgesFarmingCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns handler only for FARMING_LEVEL and an empty LazyOptional for any other
            // capability, whatever the side.
            return FARMING_LEVEL.orEmpty(cap, handler);
        }

        public static LazyOptional<RunicAgesFarmingCapability> getFrom(Player player) {
            return player.getCapability(FARMING_LEVEL);
        }

        /**
         * Makes LazyOptionals already given out report empty, so their holders stop reaching the
         * instance.
         */
        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesFarmingCapability getInstance() {
            return instance;
        }

        /**
         * Passes null as the side to the static writer, which stores all six fields.
         */
        public Tag serializeNBT() {
            return RunicAgesFarmingCapability.writeNBT(FARMING_LEVEL, instance, null);
        }

        public void deserializeNBT(Tag tag) {
            RunicAgesFarmingCapability.readNBT(FARMING_LEVEL, instance, null, tag);
        }
    }
}
