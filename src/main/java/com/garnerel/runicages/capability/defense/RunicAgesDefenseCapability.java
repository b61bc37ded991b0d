/*
 * Keeps one player's defense skill state as a Forge capability: level, XP, the XP threshold for
 * the next level, and three boost counters. Methods that take a Player change a value and then
 * call levelClientUpdate, which sends all six values to that player in a ClientDefenseSkillPacket.
 * The plain setters change values without sending anything. addDefenseXP leaves the levelling
 * arithmetic to RunicAgesXPTable.levelUp through method references. The nested Provider owns a
 * single instance, exposes it only under DEFENSE_LEVEL, and saves and loads it through the static
 * writeNBT and readNBT.
 */
package com.garnerel.runicages.capability.defense;

import com.garnerel.runicages.network.ClientDefenseSkillPacket;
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

public class RunicAgesDefenseCapability {
    /**
     * Only addDefenseLevel reads this cap, and it is never written to NBT, so it stays 99 for
     * every instance.
     */
    private int maxDefenseLevel = 99;
    private int currentDefenseLevel = 1;
    private int currentDefenseXP = 0;
    /**
     * This is the starting threshold that levelUp reads through getNextDefenseXP. It is replaced
     * through setNextDefenseXP and saved under "nextdefensexp".
     */
    private int NextLevelDefenseXP = 83;
    /**
     * The three boost fields are carried in the sync packet and in writeNBT, but not in the
     * instance's own serializeNBT.
     */
    private int defenseboost = 0;
    private int defenseboostdraintimer = 0;
    private int invisibledefenseboost = 0;

    /**
     * The level grows by i only while it is below maxDefenseLevel; once it is at or above that
     * value, it is set to maxDefenseLevel. The client is resynced either way.
     */
    public void addDefenseLevel(Player player, int i) {
        if(currentDefenseLevel < maxDefenseLevel) {
            currentDefenseLevel+=i;
        } else {
            currentDefenseLevel = maxDefenseLevel;
        }
        levelClientUpdate(player);
    }

    /**
     * XP is added first so that levelUp sees the new total. levelUp gets getters for XP, level and
     * threshold, plus addDefenseLevel and setNextDefenseXP, so it can change this object only
     * through those methods. The closing sync sends the XP change even when no level was gained.
     */
    public void addDefenseXP(Player player, int i) {
        currentDefenseXP+=i;
        RunicAgesXPTable.levelUp(player, this::getDefenseXP, this::getDefenseLevel, this::getNextDefenseXP, this::addDefenseLevel, this::setNextDefenseXP);
        levelClientUpdate(player);
    }

    /**
     * None of the plain setters calls levelClientUpdate. readNBT uses them, so loading saved data
     * sends no packet.
     */
    public void setDefenseLevel(int i) {
        currentDefenseLevel = i;
    }

    public void setDefenseXP(int i) {
        currentDefenseXP = i;
    }

    public void setNextDefenseXP(int i) {
        NextLevelDefenseXP = i;
    }

    public int getDefenseLevel() {
        return currentDefenseLevel;
    }

    public int getDefenseXP() {
        return currentDefenseXP;
    }

    public int getNextDefenseXP() {
        return NextLevelDefenseXP;
    }

    /**
     * No floor is applied here, so a boost of 5 minus 8 leaves -3. The client is resynced
     * afterwards.
     */
    public void subDefenseBoost(Player player, int i)
    {
        defenseboost-= i;
        levelClientUpdate(player);
    }

    public void setDefenseBoost(int i)
    {
        defenseboost = i;
    }

    public int getDefenseBoost() {
        return defenseboost;
    }

    /**
     * The drain timer only goes up here, by i per call, and each call resyncs the client.
     */
    public void incrementdefenseboostdraintimer(Player player, int i) {
        defenseboostdraintimer+= i;
        levelClientUpdate(player);
    }
    public void setdefenseboostdraintimer(int i) {
        defenseboostdraintimer = i;
    }
    public int getDefenseBoostTimer() {
        return defenseboostdraintimer;
    }

    public void subInvisibleDefenseBoost(Player player, int i)
    {
        invisibledefenseboost-= i;
        levelClientUpdate(player);

    }
    public void setInvisibleDefenseBoost(int i)
    {
        invisibledefenseboost = i;
    }

    public int getInvisibleDefenseBoost() {
        return invisibledefenseboost;
    }

    /**
     * Writes only level, XP and threshold. The Provider persists through writeNBT instead, which
     * also stores the boosts.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentdefenselevel", currentDefenseLevel);
        tag.m_128405_("defensexp", currentDefenseXP);
        tag.m_128405_("nextdefensexp", NextLevelDefenseXP);
        return tag;
    }

    /**
     * Only these three keys are read, so the boost fields keep whatever values they already had.
     */
    public void deserializeNBT(CompoundTag nbt) {
        currentDefenseLevel = nbt.m_128451_("currentdefenselevel");
        NextLevelDefenseXP = nbt.m_128451_("nextdefensexp");
        currentDefenseXP = nbt.m_128451_("defensexp");
    }
    /**
     * Use this to update the data in the Capability on the Client
     */
    public static void levelClientUpdate(Player player) {
        // A packet is sent only when m_5776_ on the player's m_9236_() returns false. In that case
        // the player is cast to ServerPlayer, which throws if it is some other Player type.
        if(!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;

            // The capability is looked up on the player again, so if it is absent, ifPresent does
            // nothing and no packet is sent. The packet holds all six fields in constructor order
            // and goes only to this player.
            player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(x -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientDefenseSkillPacket(
                    x.currentDefenseLevel, x.currentDefenseXP, x.NextLevelDefenseXP, x.defenseboost, x.defenseboostdraintimer, x.invisibledefenseboost)));
        }
    }
    /**
     * The first three key names match serializeNBT and deserializeNBT, so level, XP and threshold
     * can be read by either path.
     */
    public static Tag writeNBT(Capability<RunicAgesDefenseCapability> capability, RunicAgesDefenseCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentdefenselevel", instance.getDefenseLevel());
        tag.m_128405_("defensexp", instance.getDefenseXP());
        tag.m_128405_("nextdefensexp", instance.getNextDefenseXP());
        tag.m_128405_("defenseboost", instance.getDefenseBoost());
        tag.m_128405_("defenseboostdraintimer", instance.getDefenseBoostTimer());
        tag.m_128405_("invisibledefenseboost", instance.getInvisibleDefenseBoost());
        return tag;
    }

    /**
     * nbt is cast to CompoundTag, so any other Tag type throws ClassCastException. Values go in
     * through the plain setters, so nothing is synced.
     */
    public static void readNBT(Capability<RunicAgesDefenseCapability> capability, RunicAgesDefenseCapability instance, Direction side, Tag nbt) {
        instance.setDefenseLevel(((CompoundTag)nbt).m_128451_("currentdefenselevel"));
        instance.setDefenseXP(((CompoundTag)nbt).m_128451_("defensexp"));
        instance.setNextDefenseXP(((CompoundTag)nbt).m_128451_("nextdefensexp"));
        instance.setDefenseBoost(((CompoundTag)nbt).m_128451_("defenseboost"));
        instance.setdefenseboostdraintimer(((CompoundTag)nbt).m_128451_("defenseboostdraintimer"));
        instance.setInvisibleDefenseBoost(((CompoundTag)nbt).m_128451_("invisibledefenseboost"));
    }


    public static class Provider implements ICapabilitySerializable<Tag> {
        /**
         * This token is also used by levelClientUpdate and getFrom to find the instance on a
         * player.
         */
        public static Capability<RunicAgesDefenseCapability> DEFENSE_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesDefenseCapability>(){});

        private final RunicAgesDefenseCapability instance = new RunicAgesDefenseCapability();
        private final LazyOptional<RunicAgesDefenseCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // orEmpty returns handler only when cap is DEFENSE_LEVEL and an empty LazyOptional for
            // anything else. side does not affect the result.
            return DEFENSE_LEVEL.orEmpty(cap, handler);
        }

        public static LazyOptional<RunicAgesDefenseCapability> getFrom(Player player) {
            return player.getCapability(DEFENSE_LEVEL);
        }

        /**
         * After this, any LazyOptional already handed out reports empty and no longer reaches the
         * instance.
         */
        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesDefenseCapability getInstance() {
            return instance;
        }

        /**
         * Saving and loading through the Provider use the static pair, which covers all six
         * fields; null is passed for the side.
         */
        public Tag serializeNBT() {
            return RunicAgesDefenseCapability.writeNBT(DEFENSE_LEVEL, instance, null);
        }

        public void deserializeNBT(Tag tag) {
            RunicAgesDefenseCapability.readNBT(DEFENSE_LEVEL, instance, null, tag);
        }
    }
}
