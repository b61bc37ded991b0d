/*
 * Tracks a player's runecrafting level, current XP and the XP needed for the next level, keeps
 * them in NBT and mirrors them to the player's client. addRunecraftingXP raises the XP and hands
 * RunicAgesXPTable.levelUp the getters plus addRunecraftingLevel and setNextRunecraftingXP as
 * callbacks. It then sends a ClientRunecraftingSkillPacket. Provider attaches a single instance
 * under RUNECRAFTING_LEVEL and persists it with writeNBT and readNBT.
 */
package com.garnerel.runicages.capability.runecrafting;

import com.garnerel.runicages.network.ClientRunecraftingSkillPacket;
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

public class RunicAgesRunecraftingCapability {

    /**
     * Upper bound applied by addRunecraftingLevel; it is not part of the saved tag.
     */
    private int maxRunecraftingLevel = 99;

    private int currentRunecraftingLevel = 1;

    private int currentRunecraftingXP = 0;

    /**
     * Threshold for a new player at level 1; loading from NBT replaces it like the other two saved
     * fields.
     */
    private int NextLevelRunecraftingXP = 83;

    public void addRunecraftingLevel(Player pPlayer, int levels) {
        if (currentRunecraftingLevel < maxRunecraftingLevel) {
            this.currentRunecraftingLevel += levels;
        } else {
            this.currentRunecraftingLevel = maxRunecraftingLevel;
        }
        // Sends the changed level straight away, so a call made from levelUp also reaches the
        // client before addRunecraftingXP sends its own update.
        RunicAgesRunecraftingCapability.levelClientUpdate(pPlayer);
    }

    public void addRunecraftingXP(Player pPlayer, int xp) {
        this.currentRunecraftingXP += xp;
        // The method references bind to this instance, so the level and threshold that levelUp may
        // change are this player's runecrafting ones.
        RunicAgesXPTable.levelUp(pPlayer, this::getRunecraftingXP, this::getRunecraftingLevel, this::getNextRunecraftingXP, this::addRunecraftingLevel, this::setNextRunecraftingXP);
        RunicAgesRunecraftingCapability.levelClientUpdate(pPlayer);
    }

    public void setRunecraftingLevel(int i) {
        this.currentRunecraftingLevel = i;
    }

    public void setRunecraftingXP(int i) {
        this.currentRunecraftingXP = i;
    }

    public void setNextRunecraftingXP(int i) {
        this.NextLevelRunecraftingXP = i;
    }

    public int getRunecraftingLevel() {
        return this.currentRunecraftingLevel;
    }

    public int getRunecraftingXP() {
        return this.currentRunecraftingXP;
    }

    public int getNextRunecraftingXP() {
        return this.NextLevelRunecraftingXP;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // These key names must stay identical across serializeNBT, deserializeNBT, writeNBT and
        // readNBT, so that what one writes the others read back.
        tag.m_128405_("currentrunecraftinglevel", currentRunecraftingLevel);
        tag.m_128405_("runecraftingxp", currentRunecraftingXP);
        tag.m_128405_("nextrunecraftingxp", NextLevelRunecraftingXP);
        return tag;
    }

    /**
     * Restores the three saved values; the cap is not stored and keeps its default.
     */
    public void deserializeNBT(CompoundTag tag) {
        currentRunecraftingLevel = tag.m_128451_("currentrunecraftinglevel");
        NextLevelRunecraftingXP = tag.m_128451_("nextrunecraftingxp");
        currentRunecraftingXP = tag.m_128451_("runecraftingxp");
    }

    public static void levelClientUpdate(Player player) {
        // The cast below runs only when this check on the player's level is false; when the player
        // has no runecrafting capability, ifPresent skips sending.
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            player.getCapability(Provider.RUNECRAFTING_LEVEL).ifPresent(s -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientRunecraftingSkillPacket(s.currentRunecraftingLevel,
                    s.currentRunecraftingXP, s.NextLevelRunecraftingXP)));
        }
    }

    /**
     * Builds the same three-key tag as serializeNBT, but from the getters; capability and side are
     * not read.
     */
    public static Tag writeNBT(Capability<RunicAgesRunecraftingCapability> capability, RunicAgesRunecraftingCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentrunecraftinglevel", instance.getRunecraftingLevel());
        tag.m_128405_("runecraftingxp", instance.getRunecraftingXP());
        tag.m_128405_("nextrunecraftingxp", instance.getNextRunecraftingXP());
        return tag;
    }

    public static void readNBT(Capability<RunicAgesRunecraftingCapability> capability, RunicAgesRunecraftingCapability instance, Direction side, Tag nbt) {
        instance.setRunecraftingLevel(((CompoundTag) nbt).m_128451_("currentrunecraftinglevel"));
        instance.setRunecraftingXP(((CompoundTag) nbt).m_128451_("runecraftingxp"));
        instance.setNextRunecraftingXP(((CompoundTag) nbt).m_128451_("nextrunecraftingxp"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        public static Capability<RunicAgesRunecraftingCapability> RUNECRAFTING_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesRunecraftingCapability>() {
        });

        @Nonnull
        private final RunicAgesRunecraftingCapability instance = new RunicAgesRunecraftingCapability();

        /**
         * One LazyOptional over the one instance, so every getCapability caller receives the same
         * object until invalidate.
         */
        private final LazyOptional<RunicAgesRunecraftingCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Any capability other than RUNECRAFTING_LEVEL, from any side, yields an empty
            // optional.
            return RUNECRAFTING_LEVEL.orEmpty(cap, handler);
        }

        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesRunecraftingCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            return RunicAgesRunecraftingCapability.writeNBT(RUNECRAFTING_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            // The tag must be the CompoundTag produced by serializeNBT, since readNBT casts it.
            RunicAgesRunecraftingCapability.readNBT(RUNECRAFTING_LEVEL, this.instance, null, nbt);
        }
    }
}
