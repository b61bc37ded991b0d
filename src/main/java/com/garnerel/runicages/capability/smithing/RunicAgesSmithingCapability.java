/*
 * Holds one player's smithing progress (level, XP and the XP needed for the next level) along with
 * the state of a smelting job in progress (furnace, bar type, count, ticks, stage, make count and
 * make-all flag), and attaches it to players through the nested Provider. Adding levels or XP
 * changes the values, runs RunicAgesXPTable.levelUp on this instance's accessors and then sends
 * all eleven values to the owning client in a ClientSmithingSkillPacket. The plain setters send
 * nothing. Provider saves and loads all eleven values through the static writeNBT and readNBT,
 * while the instance serializeNBT and deserializeNBT cover only the three progress values.
 */
package com.garnerel.runicages.capability.smithing;

import com.garnerel.runicages.network.ClientSmithingSkillPacket;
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

public class RunicAgesSmithingCapability {

    /**
     * Level cap enforced by addSmithingLevel.
     */
    private int maxSmithingLevel = 99;

    private int currentSmithingLevel = 1;

    private int currentSmithingXP = 0;

    /**
     * Starting threshold that goes with level 1; levelUp reads and replaces it through
     * getNextSmithingXP and setNextSmithingXP.
     */
    private int nextLevelSmithingXP = 83;

    /**
     * Stored as an int, not a boolean; it is synced in the packet and saved by writeNBT, but left
     * out of serializeNBT.
     */
    private int usingfurnace = 0;

    public int getUsingFurnace() {
        return this.usingfurnace;
    }

    public void setUsingFurnace(int usingfurnace) {
        this.usingfurnace = usingfurnace;
    }

    /**
     * smeltBronzeBar sets this to 1; the setter stores any value without a range check.
     */
    private int smelting = 0;

    public int getIsSmelting() {
        return this.smelting;
    }

    public void setSmelting(int smelting) {
        this.smelting = smelting;
    }

    //Which bar we're smelting: 0 = NA, 1 = BRONZEBAR
    private int bartype = 0;

    public int getBarType() {
        return this.bartype;
    }

    public void setBarType(int bartype) {
        this.bartype = bartype;
    }

    /**
     * addSmeltCount adds without a bound and does not sync, so the client sees the change only
     * after a later levelClientUpdate.
     */
    private int smeltcount = 0;

    public int getSmeltCount() {
        return this.smeltcount;
    }

    public void setSmeltCount(int smeltcount) {
        this.smeltcount = smeltcount;
    }

    public void addSmeltCount(int amount) {
        this.smeltcount += amount;
    }

    /**
     * Like smeltcount, addSmeltTicks only adds and does not sync the client.
     */
    private int smeltticks = 0;

    public int getSmeltTicks() {
        return this.smeltticks;
    }

    public void setSmeltTicks(int smeltticks) {
        this.smeltticks = smeltticks;
    }

    public void addSmeltTicks(int amount) {
        this.smeltticks += amount;
    }

    private int smeltstage = 0;

    public int getSmeltStage() {
        return this.smeltstage;
    }

    public void setSmeltStage(int smeltstage) {
        this.smeltstage = smeltstage;
    }

    /**
     * Starts at 1, while the other smelting counters start at 0.
     */
    private int makecount = 1;

    public int getMakeCount() {
        return this.makecount;
    }

    public void setMakeCount(int makecount) {
        this.makecount = makecount;
    }

    private boolean makingall = false;

    public boolean getMakingAll() {
        return this.makingall;
    }

    public void setMakingAll(boolean makingall) {
        this.makingall = makingall;
    }

    //Level

    public void addSmithingLevel(Player pPlayer, int levels) {
        // Below the cap the levels are added; at or above 99 the level is set to exactly 99 and
        // the argument is ignored, so level 99 plus 1 stays 99.
        if (currentSmithingLevel < maxSmithingLevel) {
            this.currentSmithingLevel += levels;
        } else {
            this.currentSmithingLevel = maxSmithingLevel;
        }
        // Syncs the client whichever branch ran.
        RunicAgesSmithingCapability.levelClientUpdate(pPlayer);
    }

    public void addSmithingXP(Player pPlayer, int xp) {
        this.currentSmithingXP += xp;
        // levelUp receives this instance's getters and setters as method references; whenever it
        // calls addSmithingLevel, that method sends its own update.
        RunicAgesXPTable.levelUp(pPlayer, this::getSmithingXP, this::getSmithingLevel, this::getNextSmithingXP, this::addSmithingLevel, this::setNextSmithingXP);
        // Sent after levelUp so the packet includes any level and threshold changes levelUp made.
        RunicAgesSmithingCapability.levelClientUpdate(pPlayer);
    }

    public void setSmithingLevel(int i) {
        this.currentSmithingLevel = i;
    }

    public void setSmithingXP(int i) {
        this.currentSmithingXP = i;
    }

    public void setNextSmithingXP(int i) {
        this.nextLevelSmithingXP = i;
    }

    public int getSmithingLevel() {
        return this.currentSmithingLevel;
    }

    public int getSmithingXP() {
        return this.currentSmithingXP;
    }

    public int getNextSmithingXP() {
        return this.nextLevelSmithingXP;
    }

    public int getmaxSmithingLevel() {
        return this.maxSmithingLevel;
    }

    /**
     * Writes only level, XP and next-level XP; the smelting fields are left out, unlike writeNBT.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentsmithinglevel", currentSmithingLevel);
        tag.m_128405_("smithingxp", currentSmithingXP);
        tag.m_128405_("nextsmithingxp", nextLevelSmithingXP);
        return tag;
    }

    /**
     * Reads back the same three keys; every other field keeps its current value.
     */
    public void deserializeNBT(CompoundTag tag) {
        currentSmithingLevel = tag.m_128451_("currentsmithinglevel");
        nextLevelSmithingXP = tag.m_128451_("nextsmithingxp");
        currentSmithingXP = tag.m_128451_("smithingxp");
    }

    public static void levelClientUpdate(Player player) {
        // Only when m_5776_ on the player's m_9236_ returns false is the player cast to
        // ServerPlayer and a packet sent; otherwise the method does nothing.
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            // Being static, it reads the fields from the capability found on the player; if the
            // player has none, no packet is sent. The argument order must match the
            // ClientSmithingSkillPacket constructor.
            player.getCapability(Provider.SMITHING_LEVEL).ifPresent(s ->
                    SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientSmithingSkillPacket(s.currentSmithingLevel, s.currentSmithingXP, s.nextLevelSmithingXP, s.usingfurnace, s.smelting, s.bartype, s.smeltcount, s.smeltticks, s.smeltstage, s.makecount, s.makingall))
            );
        }
    }

    /**
     * Sets smelting to 1 and bar type to 1 (bronze bar, per the bartype comment) and syncs; count,
     * ticks and stage keep their values. Nothing happens if the player lacks the capability.
     */
    public static void smeltBronzeBar(Player player) {
        player.getCapability(Provider.SMITHING_LEVEL).ifPresent(s -> {
            s.setSmelting(1);
            s.setBarType(1);
            levelClientUpdate(player);
        });
    }

    /**
     * The capability and side parameters are not read; Provider passes null for side. Ten int
     * entries go through m_128405_ and makingall through m_128379_.
     */
    public static Tag writeNBT(Capability<RunicAgesSmithingCapability> capability, RunicAgesSmithingCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentsmithinglevel", instance.getSmithingLevel());
        tag.m_128405_("smithingxp", instance.getSmithingXP());
        tag.m_128405_("nextsmithingxp", instance.getNextSmithingXP());
        tag.m_128405_("usingfurnace", instance.getUsingFurnace());
        tag.m_128405_("smelting", instance.getIsSmelting());
        tag.m_128405_("bartype", instance.getBarType());
        tag.m_128405_("smeltcount", instance.getSmeltCount());
        tag.m_128405_("smeltticks", instance.getSmeltTicks());
        tag.m_128405_("smeltstage", instance.getSmeltStage());
        tag.m_128405_("makecount", instance.getMakeCount());
        tag.m_128379_("makingall", instance.getMakingAll());
        return tag;
    }

    /**
     * nbt is cast to CompoundTag for each key, so a Tag of another kind throws ClassCastException.
     * The keys match writeNBT one to one.
     */
    public static void readNBT(Capability<RunicAgesSmithingCapability> capability, RunicAgesSmithingCapability instance, Direction side, Tag nbt) {
        instance.setSmithingLevel(((CompoundTag) nbt).m_128451_("currentsmithinglevel"));
        instance.setSmithingXP(((CompoundTag) nbt).m_128451_("smithingxp"));
        instance.setNextSmithingXP(((CompoundTag) nbt).m_128451_("nextsmithingxp"));
        instance.setUsingFurnace(((CompoundTag) nbt).m_128451_("usingfurnace"));
        instance.setSmelting(((CompoundTag) nbt).m_128451_("smelting"));
        instance.setBarType(((CompoundTag) nbt).m_128451_("bartype"));
        instance.setSmeltCount(((CompoundTag) nbt).m_128451_("smeltcount"));
        instance.setSmeltTicks(((CompoundTag) nbt).m_128451_("smeltticks"));
        instance.setSmeltStage(((CompoundTag) nbt).m_128451_("smeltstage"));
        instance.setMakeCount(((CompoundTag) nbt).m_128451_("makecount"));
        instance.setMakingAll(((CompoundTag) nbt).m_128471_("makingall"));
    }

    /**
     * Each Provider owns one instance, hands it out through handler, and saves and loads it with
     * writeNBT and readNBT.
     */
    public static class Provider implements ICapabilitySerializable<Tag> {

        /**
         * Key that getCapability matches against and that callers pass to player.getCapability.
         */
        public static Capability<RunicAgesSmithingCapability> SMITHING_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesSmithingCapability>() {
        });

        @Nonnull
        private final RunicAgesSmithingCapability instance = new RunicAgesSmithingCapability();

        /**
         * Supplies the same instance on every resolve until invalidate is called.
         */
        private final LazyOptional<RunicAgesSmithingCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns handler only when cap is SMITHING_LEVEL and an empty optional otherwise;
            // side is ignored.
            return SMITHING_LEVEL.orEmpty(cap, handler);
        }

        public static LazyOptional<RunicAgesSmithingCapability> getFrom(Player player) {
            return player.getCapability(SMITHING_LEVEL);
        }

        public void invalidate() {
            // Optionals already handed out by getCapability stop resolving to the instance after
            // this.
            handler.invalidate();
        }

        public RunicAgesSmithingCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            return RunicAgesSmithingCapability.writeNBT(SMITHING_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            RunicAgesSmithingCapability.readNBT(SMITHING_LEVEL, this.instance, null, nbt);
        }
    }
}
