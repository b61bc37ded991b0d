/*
 * Stores a player's strength level, XP and next-level threshold, saves them in a CompoundTag and
 * sends them to that player's client. Unlike the other skill classes it has no add methods or
 * level cap, so within this class the values change only through the setters or loading. Provider
 * exposes one instance under STRENGTH_LEVEL and persists it via writeNBT and readNBT.
 */
package com.garnerel.runicages.capability.strength;

import com.garnerel.runicages.network.ClientStrengthSkillPacket;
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

public class RunicAgesStrengthCapability {

    private int currentStrengthLevel = 1;

    private int currentStrengthXP = 0;

    /**
     * Starts at 83 for a new player at level 1; nothing in this class recalculates it when the
     * level changes.
     */
    private int NextLevelStrengthXP = 83;

    public void setStrengthLevel(int i) {
        this.currentStrengthLevel = i;
    }

    public void setStrengthXP(int i) {
        this.currentStrengthXP = i;
    }

    public void setNextStrengthXP(int i) {
        this.NextLevelStrengthXP = i;
    }

    public int getStrengthLevel() {
        return this.currentStrengthLevel;
    }

    public int getStrengthXP() {
        return this.currentStrengthXP;
    }

    public int getNextStrengthXP() {
        return this.NextLevelStrengthXP;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Same keys as deserializeNBT, writeNBT and readNBT use; they must stay in step.
        tag.m_128405_("currentstrengthlevel", currentStrengthLevel);
        tag.m_128405_("strengthxp", currentStrengthXP);
        tag.m_128405_("nextstrengthxp", NextLevelStrengthXP);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        currentStrengthLevel = tag.m_128451_("currentstrengthlevel");
        NextLevelStrengthXP = tag.m_128451_("nextstrengthxp");
        currentStrengthXP = tag.m_128451_("strengthxp");
    }

    /**
     * No method here calls it. It looks up the strength data on the given player, sends nothing if
     * that player lacks it, and casts to ServerPlayer only when the check on the player's level is
     * false.
     */
    public static void levelClientUpdate(Player player) {
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            player.getCapability(Provider.STRENGTH_LEVEL).ifPresent(s -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientStrengthSkillPacket(s.currentStrengthLevel,
                    s.currentStrengthXP, s.NextLevelStrengthXP)));
        }
    }

    public static Tag writeNBT(Capability<RunicAgesStrengthCapability> capability, RunicAgesStrengthCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentstrengthlevel", instance.getStrengthLevel());
        tag.m_128405_("strengthxp", instance.getStrengthXP());
        tag.m_128405_("nextstrengthxp", instance.getNextStrengthXP());
        return tag;
    }

    /**
     * Expects a CompoundTag, as writeNBT makes; another tag type fails the cast with
     * ClassCastException.
     */
    public static void readNBT(Capability<RunicAgesStrengthCapability> capability, RunicAgesStrengthCapability instance, Direction side, Tag nbt) {
        instance.setStrengthLevel(((CompoundTag) nbt).m_128451_("currentstrengthlevel"));
        instance.setStrengthXP(((CompoundTag) nbt).m_128451_("strengthxp"));
        instance.setNextStrengthXP(((CompoundTag) nbt).m_128451_("nextstrengthxp"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        /**
         * Resolved by CapabilityManager from the anonymous token's type parameter; it is also the
         * key levelClientUpdate uses to find the data on a player.
         */
        public static Capability<RunicAgesStrengthCapability> STRENGTH_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesStrengthCapability>() {
        });

        @Nonnull
        private final RunicAgesStrengthCapability instance = new RunicAgesStrengthCapability();

        private final LazyOptional<RunicAgesStrengthCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns the shared handler for STRENGTH_LEVEL only, and an empty optional for any
            // other capability regardless of side.
            return STRENGTH_LEVEL.orEmpty(cap, handler);
        }

        /**
         * Invalidating marks every handed-out LazyOptional as empty, so holders stop reaching this
         * instance.
         */
        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesStrengthCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            // A null side is fine because writeNBT never reads it.
            return RunicAgesStrengthCapability.writeNBT(STRENGTH_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            RunicAgesStrengthCapability.readNBT(STRENGTH_LEVEL, this.instance, null, nbt);
        }
    }
}
