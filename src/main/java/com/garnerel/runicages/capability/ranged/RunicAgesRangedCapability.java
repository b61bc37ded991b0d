/*
 * Keeps one player's ranged skill state: level, XP, the threshold for the next level, a boost, its
 * drain timer and a second boost value. addRangedXP adds XP and hands accessor callbacks to
 * RunicAgesXPTable to advance the level. Methods that take a Player then send a
 * ClientRangedSkillPacket with six values to that player. The nested Provider attaches an instance
 * as a Forge capability and saves all six through writeNBT and readNBT.
 */
package com.garnerel.runicages.capability.ranged;

import com.garnerel.runicages.network.ClientRangedSkillPacket;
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

public class RunicAgesRangedCapability {
    /**
     * Level ceiling checked by addRangedLevel; nothing here changes, saves or sends it.
     */
    private int maxRangedLevel = 99;
    private int currentRangedLevel = 1;
    private int currentRangedXP = 0;
    /**
     * Threshold for the next level, replaced by the XP table through setNextRangedXP; defaults
     * pair it with level 1 and zero XP.
     */
    private int NextLevelRangedXP = 83;
    private int rangedboost = 0;
    private int rangedboostdraintimer = 0;
    private int invisiblerangedboost = 0;

    public void addRangedLevel(Player player, int lvl)
    {
        // The ceiling is checked before adding, so only a level at or above 99 is reset; at 99 a
        // call with lvl 2 leaves it at 99. A packet follows either way.
        if(currentRangedLevel < maxRangedLevel)
            this.currentRangedLevel +=lvl;
        else currentRangedLevel = maxRangedLevel;
        levelClientUpdate(player);
    }

    public void addRangedXP(Player player, int xp)
    {
        // XP is added before the level-up step so it sees the new total.
        this.currentRangedXP += xp;
        // The callbacks let the table read XP, level and threshold and call addRangedLevel and
        // setNextRangedXP; each addRangedLevel callback sends its own packet.
        RunicAgesXPTable.levelUp(player, this::getRangedXP, this::getRangedLevel, this::getNextRangedXP, this::addRangedLevel, this::setNextRangedXP);
        levelClientUpdate(player);
    }

    /**
     * These setters send no packet; the client sees the change only on a later levelClientUpdate.
     */
    public void setRangedLevel(int lvl){ this.currentRangedLevel = lvl;}

    public void setRangedXP(int xp){ this.currentRangedXP = xp;}

    public void setNextRangedXP(int xp){ this.NextLevelRangedXP = xp;}


    public int getRangedLevel(){return currentRangedLevel;}

    public int getRangedXP(){return currentRangedXP;}

    public int getNextRangedXP(){return NextLevelRangedXP;}

    public void subRangedBoost(Player player, int lvl)
    {
        // Not kept at or above zero: a boost of 1 minus 4 becomes -3 and is sent as such.
        this.rangedboost -= lvl;
        levelClientUpdate(player);
    }

    public void setRangedBoost(int lvl)
    {
        this.rangedboost = lvl;
    }

    public int getRangedBoost(){return rangedboost;}

    public void incrementrangedboostdraintimer(Player player, int timer)
    {
        // Accumulates across calls and syncs; setrangedboostdraintimer replaces the value without
        // syncing.
        this.rangedboostdraintimer += timer;
        levelClientUpdate(player);
    }

    public void setrangedboostdraintimer(int timer)
    {
        this.rangedboostdraintimer = timer;
    }

    public int getRangedBoostTimer(){return rangedboostdraintimer;}

    public void subInvisibleRangedBoost(Player player, int lvl)
    {
        this.invisiblerangedboost -= lvl;
        levelClientUpdate(player);
    }

    public void setInvisibleRangedBoost(int lvl)
    {
        this.invisiblerangedboost = lvl;
    }


    public int getInvisibleRangedBoost(){return invisiblerangedboost;}

    /**
     * Writes only level, XP and threshold; the three boost fields are left out, unlike writeNBT.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentrangedlevel", currentRangedLevel);
        tag.m_128405_("rangedxp", currentRangedXP);
        tag.m_128405_("nextrangedxp", NextLevelRangedXP);
        return tag;
    }

    /**
     * Reads the same three keys serializeNBT writes; each is looked up by name, so the order of
     * reads does not matter.
     */
    public void deserializeNBT(CompoundTag nbt) {
        currentRangedLevel = nbt.m_128451_("currentrangedlevel");
        NextLevelRangedXP = nbt.m_128451_("nextrangedxp");
        currentRangedXP = nbt.m_128451_("rangedxp");
    }

    /**
     * Sends the capability attached to the given player, not the object the caller holds; a player
     * without one gets nothing.
     */
    public static void levelClientUpdate(Player player) {
        if (!player.m_9236_().m_5776_()) {
            // Cast only inside the level check; a Player that is not a ServerPlayer there would
            // throw ClassCastException.
            ServerPlayer serverPlayer = (ServerPlayer) player;
            player.getCapability(Provider.RANGED_LEVEL).ifPresent(cap -> {
                SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new ClientRangedSkillPacket(cap.currentRangedLevel, cap.currentRangedXP, cap.NextLevelRangedXP, cap.rangedboost, cap.rangedboostdraintimer, cap.invisiblerangedboost));
            });
        }
    }

    /**
     * Writes all six synced fields; the keys must match readNBT for values to survive a save and
     * load.
     */
    public static Tag writeNBT(Capability<RunicAgesRangedCapability> capability, RunicAgesRangedCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentrangedlevel", instance.getRangedLevel());
        tag.m_128405_("rangedxp", instance.getRangedXP());
        tag.m_128405_("nextrangedxp", instance.getNextRangedXP());
        tag.m_128405_("rangedboost", instance.getRangedBoost());
        tag.m_128405_("rangedboostdraintimer", instance.getRangedBoostTimer());
        tag.m_128405_("invisiblerangedboost", instance.getInvisibleRangedBoost());
        return tag;
    }

    /**
     * Assumes a CompoundTag from writeNBT; any other Tag throws ClassCastException before a field
     * is set.
     */
    public static void readNBT(Capability<RunicAgesRangedCapability> capability, RunicAgesRangedCapability instance, Direction side, Tag nbt) {
        instance.setRangedLevel(((CompoundTag)nbt).m_128451_("currentrangedlevel"));
        instance.setRangedXP(((CompoundTag)nbt).m_128451_("rangedxp"));
        instance.setNextRangedXP(((CompoundTag)nbt).m_128451_("nextrangedxp"));
        instance.setRangedBoost(((CompoundTag)nbt).m_128451_("rangedboost"));
        instance.setrangedboostdraintimer(((CompoundTag)nbt).m_128451_("rangedboostdraintimer"));
        instance.setInvisibleRangedBoost(((CompoundTag)nbt).m_128451_("invisiblerangedboost"));
    }

    /**
     * Exposes one instance per provider through a LazyOptional and saves it with the static NBT
     * helpers.
     */
    public static class Provider implements ICapabilitySerializable<Tag> {
        public static Capability<RunicAgesRangedCapability> RANGED_LEVEL = CapabilityManager.get(new CapabilityToken<>() {
        });
        @Nonnull
        private final RunicAgesRangedCapability instance = new RunicAgesRangedCapability();
        private final LazyOptional<RunicAgesRangedCapability> handler;

        @Nonnull
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Only a request for RANGED_LEVEL gets the handler; other capabilities get an empty
            // LazyOptional, whatever the side.
            return RANGED_LEVEL.orEmpty(cap, this.handler);
        }

        public static LazyOptional<RunicAgesRangedCapability> getFrom(Player entity) {
            return entity.getCapability(Provider.RANGED_LEVEL);
        }

        public Provider() {
            // The handler always resolves to the same instance, so all lookups share its state.
            this.handler = LazyOptional.of(this::getInstance);
        }

        public void invalidate() {
            // Makes LazyOptionals already handed out report empty.
            this.handler.invalidate();
        }

        public RunicAgesRangedCapability getInstance() {
            return this.instance;
        }

        public Tag serializeNBT() {
            return writeNBT(RANGED_LEVEL, this.instance, null);
        }

        public void deserializeNBT(Tag nbt) {
            readNBT(RANGED_LEVEL, this.instance, null, nbt);
        }
    }
}
