/*
 * Holds one player's agility skill state on the server: level, accumulated XP, the XP threshold
 * for the next level, and three boost counters. XP gains go through addAgilityXP, which hands this
 * object's accessors to RunicAgesXPTable.levelUp so that any level change is applied back through
 * addAgilityLevel and setNextAgilityXP. Each mutating method that takes a Player ends with
 * levelClientUpdate, which looks the capability up again on that player and sends all six values
 * to that player's client. The nested Provider attaches one instance per holder and saves and
 * loads all six values through writeNBT and readNBT.
 */
package com.garnerel.runicages.capability.agility;

import com.garnerel.runicages.network.ClientAgilitySkillPacket;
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

public class RunicAgesAgilityCapability
{
    /**
     * Ceiling tested by addAgilityLevel; a fresh instance starts at level 1 with a next-level
     * threshold of 83 XP and all boost counters at 0.
     */
    private int maxAgilityLevel = 99;
    private int currentAgilityLevel = 1;
    private int currentAgilityXP = 0;
    private int NextLevelAgilityXP = 83;
    private int agilityboost = 0;
    private int agilityboostdraintimer = 0;
    private int invisibleagilityboost = 0;

    /**
     * The ceiling test runs before the addition, so with number 1 a level of 98 becomes 99, and a
     * later call at 99 takes the else branch and stays at 99; the client is synced in both cases.
     */
    public void addAgilityLevel(Player player, int number)
    {
        if(currentAgilityLevel < maxAgilityLevel) {
            currentAgilityLevel += number;
        }
        else
        {
            currentAgilityLevel = maxAgilityLevel;
        }
        levelClientUpdate(player);
    }

    /**
     * XP is added before levelUp runs so the table code reads the new total through getAgilityXP;
     * it receives getters for XP, level and threshold plus addAgilityLevel and setNextAgilityXP as
     * callbacks, so every change it makes lands on this instance. The final sync sends the values
     * as they stand after levelUp returns.
     */
    public void addAgilityXP(Player player, int number)
    {
            currentAgilityXP += number;
            RunicAgesXPTable.levelUp(player, this::getAgilityXP, this::getAgilityLevel, this::getNextAgilityXP, this::addAgilityLevel, this::setNextAgilityXP);
            levelClientUpdate(player);
    }

    /**
     * The plain setters do not sync the client, which lets readNBT restore state without a Player;
     * code that changes live state through them has to call levelClientUpdate itself.
     */
    public void setAgilityLevel(int number)
    {
            currentAgilityLevel = number;
    }

    public void setAgilityXP(int number)
    {
        currentAgilityXP = number;
    }

    public void setNextAgilityXP(int number)
    {
        NextLevelAgilityXP = number;
    }

    public int getAgilityLevel()
    {
        return currentAgilityLevel;
    }

    public int getAgilityXP()
    {
        return currentAgilityXP;
    }

    public int getNextAgilityXP(){
        return NextLevelAgilityXP;
    }

    /**
     * Subtracts with no floor, so the boost goes below zero if number exceeds it, then syncs the
     * client.
     */
    public void subAgilityBoost(Player player, int number)
    {

        agilityboost -= number;
        levelClientUpdate(player);
    }

    public void setAgilityBoost(int number)
    {
        agilityboost = number;
    }

    public int getAgilityBoost()
    {
        return agilityboost;
    }

    /**
     * Adds to the drain timer with no upper bound and syncs the client.
     */
    public void incrementagilityboostdraintimer(Player player, int number)
    {
        agilityboostdraintimer += number;
        levelClientUpdate(player);
    }

    public void setagilityboostdraintimer(int number)
    {
        agilityboostdraintimer = number;
    }

    public int getAgilityBoostTimer()
    {
        return agilityboostdraintimer;
    }

    /**
     * Same pattern as subAgilityBoost for the invisible counter: no floor, then a client sync.
     */
    public void subInvisibleAgilityBoost(Player player, int number)
    {

        invisibleagilityboost -= number;
        levelClientUpdate(player);
    }

    public void setInvisibleAgilityBoost(int number)
    {
        invisibleagilityboost = number;
    }

    public int getInvisibleAgilityBoost()
    {
        return invisibleagilityboost;
    }

    /**
     * Stores only level, XP and threshold, under the same keys writeNBT uses; the three boost
     * counters are not included.
     */
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("currentagilitylevel", currentAgilityLevel);
        nbt.m_128405_("agilityxp", currentAgilityXP);
        nbt.m_128405_("nextagilityxp", NextLevelAgilityXP);
        return nbt;
    }

    /**
     * Reads back the three keys written by serializeNBT and leaves the boost counters as they
     * were.
     */
    public void deserializeNBT(CompoundTag nbt) {
        currentAgilityLevel = nbt.m_128451_("currentagilitylevel");
        NextLevelAgilityXP = nbt.m_128451_("nextagilityxp");
        currentAgilityXP = nbt.m_128451_("agilityxp");
    }

    // Sends the player's full agility state to their client; server side only.
    public static void levelClientUpdate(Player entity) {
        if (!entity.m_9236_().m_5776_()) {

            ServerPlayer serverPlayer = (ServerPlayer) entity;

            // State is fetched through the player's capability rather than from a receiver, so
            // this static method works for any caller holding a Player; if the capability is
            // absent nothing is sent. The packet takes level, XP, threshold, boost, drain timer
            // and invisible boost by position, in this order.
            entity.getCapability(RunicAgesAgilityCapability.Provider.AGILITY_LEVEL).ifPresent(agility ->
                    SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new ClientAgilitySkillPacket(
                                    agility.currentAgilityLevel, agility.currentAgilityXP, agility.NextLevelAgilityXP,
                                    agility.agilityboost, agility.agilityboostdraintimer, agility.invisibleagilityboost)));
        }
    }

    /**
     * Save path used by Provider: all six values go under fixed keys; the capability and side
     * arguments are not read, and Provider passes null for side.
     */
    public static Tag writeNBT(Capability<RunicAgesAgilityCapability> capability, RunicAgesAgilityCapability instance, Direction side) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("currentagilitylevel", instance.getAgilityLevel());
        nbt.m_128405_("agilityxp", instance.getAgilityXP());
        nbt.m_128405_("nextagilityxp", instance.getNextAgilityXP());
        nbt.m_128405_("agilityboost", instance.getAgilityBoost() );
        nbt.m_128405_("agilityboostdraintimer", instance.getAgilityBoostTimer() );
        nbt.m_128405_("invisibleagilityboost", instance.getInvisibleAgilityBoost() );
        return nbt;
    }

    /**
     * Mirror of writeNBT over the same six keys; the tag is cast to CompoundTag, so any other Tag
     * type throws ClassCastException. Values go through the non-syncing setters, so loading sends
     * no packet.
     */
    public static void readNBT(Capability<RunicAgesAgilityCapability> capability, RunicAgesAgilityCapability instance, Direction side, Tag nbtTag) {
        instance.setAgilityLevel(((CompoundTag) nbtTag).m_128451_("currentagilitylevel"));
        instance.setAgilityXP(((CompoundTag) nbtTag).m_128451_("agilityxp"));
        instance.setNextAgilityXP(((CompoundTag) nbtTag).m_128451_("nextagilityxp"));
        instance.setAgilityBoost(((CompoundTag) nbtTag).m_128451_("agilityboost"));
        instance.setagilityboostdraintimer(((CompoundTag) nbtTag).m_128451_("agilityboostdraintimer"));
        instance.setInvisibleAgilityBoost(((CompoundTag) nbtTag).m_128451_("invisibleagilityboost"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        /**
         * Resolved from a CapabilityToken whose anonymous subclass carries the type argument;
         * levelClientUpdate and getFrom use this same static reference.
         */
        public static Capability<RunicAgesAgilityCapability> AGILITY_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesAgilityCapability>() {
        });
        @Override
        @Nonnull
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // orEmpty yields handler only when cap is AGILITY_LEVEL and an empty LazyOptional
            // otherwise, so queries for other capabilities are unaffected.
            return AGILITY_LEVEL.orEmpty(cap, handler);
        }

        /**
         * Lookup through the entity's capability system, usable with just a Player and no Provider
         * reference.
         */
        public static LazyOptional<RunicAgesAgilityCapability> getFrom(Player entity){
            return entity.getCapability(AGILITY_LEVEL);
        }

        /**
         * Invalidating handler makes the LazyOptionals already returned by getCapability report
         * absent, so holders of stale references stop reaching this instance.
         */
        public void invalidate() {
            handler.invalidate();
        }

        /**
         * One state object per Provider; getInstance and handler both expose this same object.
         */
        @Nonnull
        private final RunicAgesAgilityCapability instance = new RunicAgesAgilityCapability();

        public RunicAgesAgilityCapability getInstance() {
            return this.instance;
        }

        private final LazyOptional<RunicAgesAgilityCapability> handler = LazyOptional.of(this::getInstance);

        @Override
        public Tag serializeNBT() {
            // Delegates to the static writeNBT, so saving stores all six values rather than the
            // three written by the instance serializeNBT.
            return RunicAgesAgilityCapability.writeNBT(AGILITY_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            // Restores through readNBT with a null side, matching serializeNBT.
            RunicAgesAgilityCapability.readNBT(AGILITY_LEVEL, this.instance, null, nbt);

        }
    }
}
