/*
 * Stores one player's thieving progress (level, XP and the XP needed for the next level) plus
 * three boost counters, and attaches it to players through the nested Provider. The add and
 * subtract methods change a value and then send all six values to the owning client in a
 * ClientThievingSkillPacket, while the plain setters send nothing. XP gains run
 * RunicAgesXPTable.levelUp on this instance's accessors. Provider saves and loads all six values
 * through writeNBT and readNBT, while the instance serializeNBT and deserializeNBT cover only the
 * three progress values.
 */
package com.garnerel.runicages.capability.thieving;

import com.garnerel.runicages.network.ClientThievingSkillPacket;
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

public class RunicAgesThievingCapability {

    /**
     * Level cap enforced by addThievingLevel.
     */
    private int maxThievingLevel = 99;

    private int currentThievingLevel = 1;

    private int currentThievingXP = 0;

    /**
     * Threshold that goes with level 1; levelUp reads and replaces it through getNextThievingXP
     * and setNextThievingXP.
     */
    private int NextLevelThievingXP = 83;

    /**
     * Lowered by subThievingBoost, which syncs, or set by setThievingBoost, which does not. There
     * is no lower bound, so 5 minus 8 gives -3.
     */
    private int thievingboost = 0;

    /**
     * Only grows through incrementthievingboostdraintimer; the setter and readNBT are the only
     * other writers.
     */
    private int thievingboostdraintimer = 0;

    private int invisiblethievingboost = 0;

    public void addThievingLevel(Player pPlayer, int levels) {
        // Adds only while below 99; at or above, the level is set to exactly 99.
        if (currentThievingLevel < maxThievingLevel) {
            this.currentThievingLevel += levels;
        } else {
            this.currentThievingLevel = maxThievingLevel;
        }
        RunicAgesThievingCapability.levelClientUpdate(pPlayer);
    }

    public void addThievingXP(Player pPlayer, int xp) {
        this.currentThievingXP += xp;
        // levelUp works on this instance through method references; addThievingLevel syncs by
        // itself whenever levelUp calls it, and the next line syncs once more.
        RunicAgesXPTable.levelUp(pPlayer, this::getThievingXP, this::getThievingLevel, this::getNextThievingXP, this::addThievingLevel, this::setNextThievingXP);
        RunicAgesThievingCapability.levelClientUpdate(pPlayer);
    }

    public void setThievingLevel(int i) {
        this.currentThievingLevel = i;
    }

    public void setThievingXP(int i) {
        this.currentThievingXP = i;
    }

    public void setNextThievingXP(int i) {
        this.NextLevelThievingXP = i;
    }

    public int getThievingLevel() {
        return this.currentThievingLevel;
    }

    public int getThievingXP() {
        return this.currentThievingXP;
    }

    public int getNextThievingXP() {
        return this.NextLevelThievingXP;
    }

    /**
     * A negative value raises the boost instead of lowering it; the client is synced either way.
     */
    public void subThievingBoost(Player pPlayer, int value) {
        this.thievingboost -= value;
        RunicAgesThievingCapability.levelClientUpdate(pPlayer);
    }

    public void setThievingBoost(int value) {
        this.thievingboost = value;
    }

    public int getThievingBoost() {
        return this.thievingboost;
    }

    public void incrementthievingboostdraintimer(Player pPlayer, int value) {
        this.thievingboostdraintimer += value;
        RunicAgesThievingCapability.levelClientUpdate(pPlayer);
    }

    public void setthievingboostdraintimer(int value) {
        this.thievingboostdraintimer = value;
    }

    public int getThievingBoostTimer() {
        return this.thievingboostdraintimer;
    }

    /**
     * Separate counter from thievingboost; it uses the same subtract-then-sync pattern with no
     * floor.
     */
    public void subInvisibleThievingBoost(Player pPlayer, int value) {
        this.invisiblethievingboost -= value;
        RunicAgesThievingCapability.levelClientUpdate(pPlayer);
    }

    public void setInvisibleThievingBoost(int value) {
        this.invisiblethievingboost = value;
    }

    public int getInvisibleThievingBoost() {
        return this.invisiblethievingboost;
    }

    /**
     * Writes only level, XP and next-level XP; the three boost counters are left out, unlike
     * writeNBT.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentthievinglevel", currentThievingLevel);
        tag.m_128405_("thievingxp", currentThievingXP);
        tag.m_128405_("nextthievingxp", NextLevelThievingXP);
        return tag;
    }

    /**
     * Reads back those three keys and leaves the boost counters as they are.
     */
    public void deserializeNBT(CompoundTag tag) {
        currentThievingLevel = tag.m_128451_("currentthievinglevel");
        NextLevelThievingXP = tag.m_128451_("nextthievingxp");
        currentThievingXP = tag.m_128451_("thievingxp");
    }

    public static void levelClientUpdate(Player player) {
        // A packet is sent only when m_5776_ on m_9236_ returns false, and only then is the player
        // cast to ServerPlayer.
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            // Reads the values from the capability on the player, not from a this reference, and
            // sends nothing if the player lacks it. The six arguments must stay in the
            // ClientThievingSkillPacket constructor's order.
            player.getCapability(Provider.THIEVING_LEVEL).ifPresent(s -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientThievingSkillPacket(s.currentThievingLevel,
                    s.currentThievingXP, s.NextLevelThievingXP, s.thievingboost, s.thievingboostdraintimer, s.invisiblethievingboost)));
        }
    }

    /**
     * Writes all six values as int entries; the capability and side parameters are not read.
     */
    public static Tag writeNBT(Capability<RunicAgesThievingCapability> capability, RunicAgesThievingCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentthievinglevel", instance.getThievingLevel());
        tag.m_128405_("thievingxp", instance.getThievingXP());
        tag.m_128405_("nextthievingxp", instance.getNextThievingXP());
        tag.m_128405_("thievingboost", instance.getThievingBoost());
        tag.m_128405_("thievingboostdraintimer", instance.getThievingBoostTimer());
        tag.m_128405_("invisiblethievingboost", instance.getInvisibleThievingBoost());
        return tag;
    }

    /**
     * Each read casts nbt to CompoundTag, so a Tag of another kind throws ClassCastException; the
     * keys match writeNBT.
     */
    public static void readNBT(Capability<RunicAgesThievingCapability> capability, RunicAgesThievingCapability instance, Direction side, Tag nbt) {
        instance.setThievingLevel(((CompoundTag) nbt).m_128451_("currentthievinglevel"));
        instance.setThievingXP(((CompoundTag) nbt).m_128451_("thievingxp"));
        instance.setNextThievingXP(((CompoundTag) nbt).m_128451_("nextthievingxp"));
        instance.setThievingBoost(((CompoundTag) nbt).m_128451_("thievingboost"));
        instance.setthievingboostdraintimer(((CompoundTag) nbt).m_128451_("thievingboostdraintimer"));
        instance.setInvisibleThievingBoost(((CompoundTag) nbt).m_128451_("invisiblethievingboost"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        /**
         * Key that getCapability matches against and that getFrom passes to player.getCapability.
         */
        public static Capability<RunicAgesThievingCapability> THIEVING_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesThievingCapability>() {
        });

        @Nonnull
        private final RunicAgesThievingCapability instance = new RunicAgesThievingCapability();

        /**
         * Resolves to the single instance owned by this Provider until invalidate is called.
         */
        private final LazyOptional<RunicAgesThievingCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns handler only for THIEVING_LEVEL and an empty optional otherwise; side is
            // ignored.
            return THIEVING_LEVEL.orEmpty(cap, handler);
        }

        public static LazyOptional<RunicAgesThievingCapability> getFrom(Player player) {
            return player.getCapability(THIEVING_LEVEL);
        }

        public void invalidate() {
            // Optionals already returned by getCapability stop resolving to the instance after
            // this.
            handler.invalidate();
        }

        public RunicAgesThievingCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            return RunicAgesThievingCapability.writeNBT(THIEVING_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            RunicAgesThievingCapability.readNBT(THIEVING_LEVEL, this.instance, null, nbt);
        }
    }
}
