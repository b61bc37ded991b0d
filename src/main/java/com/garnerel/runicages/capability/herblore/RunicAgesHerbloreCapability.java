/*
 * Holds one player's Herblore level, total XP and the XP at which the next level starts.
 * addHerbloreXP passes these to RunicAgesXPTable.levelUp, which calls back into addHerbloreLevel
 * and setNextHerbloreXP, and each add method sends the player's values to their client as a
 * ClientHerbloreSkillPacket. The nested Provider owns one instance per holder, exposes it under
 * HERBLORE_LEVEL and saves or loads it through writeNBT and readNBT under three int keys.
 */
package com.garnerel.runicages.capability.herblore;

import com.garnerel.runicages.network.ClientHerbloreSkillPacket;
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

public class RunicAgesHerbloreCapability {

    private int maxHerbloreLevel = 99;

    private int currentHerbloreLevel = 1;

    private int currentHerbloreXP = 0;

    /**
     * 83 equals xpForLevel(2): floor(1 + 300 * 2^(1/7)) = floor(332.23) = 332, and 332 / 4 floors
     * to 83. A new player therefore reaches level 2 at 83 XP.
     */
    private int NextLevelHerbloreXP = 83;

    public void addHerbloreLevel(Player pPlayer, int levels) {
        // Below the cap, any count is added. At 99 or more, the level is pinned to exactly 99.
        // levelUp always passes 1, and every call sends its own client update.
        if (currentHerbloreLevel < maxHerbloreLevel) {
            this.currentHerbloreLevel += levels;
        } else {
            this.currentHerbloreLevel = maxHerbloreLevel;
        }
        RunicAgesHerbloreCapability.levelClientUpdate(pPlayer);
    }

    public void addHerbloreXP(Player pPlayer, int xp) {
        // XP has no upper bound. Starting fresh and adding 200: 200 >= 83 gives level 2 and next
        // xpForLevel(3) = 174; 200 >= 174 gives level 3 and next 276; 200 < 276 stops the loop.
        // Each threshold is taken from the level just reached.
        this.currentHerbloreXP += xp;
        RunicAgesXPTable.levelUp(pPlayer, this::getHerbloreXP, this::getHerbloreLevel, this::getNextHerbloreXP, this::addHerbloreLevel, this::setNextHerbloreXP);
        RunicAgesHerbloreCapability.levelClientUpdate(pPlayer);
    }

    public void setHerbloreLevel(int i) {
        this.currentHerbloreLevel = i;
    }

    public void setHerbloreXP(int i) {
        this.currentHerbloreXP = i;
    }

    public void setNextHerbloreXP(int i) {
        this.NextLevelHerbloreXP = i;
    }

    public int getHerbloreLevel() {
        return this.currentHerbloreLevel;
    }

    public int getHerbloreXP() {
        return this.currentHerbloreXP;
    }

    public int getNextHerbloreXP() {
        return this.NextLevelHerbloreXP;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentherblorelevel", currentHerbloreLevel);
        tag.m_128405_("herblorexp", currentHerbloreXP);
        tag.m_128405_("nextherblorexp", NextLevelHerbloreXP);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        currentHerbloreLevel = tag.m_128451_("currentherblorelevel");
        NextLevelHerbloreXP = tag.m_128451_("nextherblorexp");
        currentHerbloreXP = tag.m_128451_("herblorexp");
    }

    public static void levelClientUpdate(Player player) {
        // This runs only where m_5776_ is false, which the ServerPlayer cast relies on. The values
        // are read from the capability attached to player, and nothing is sent when it is absent.
        // The packet reaches only that player.
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            player.getCapability(Provider.HERBLORE_LEVEL).ifPresent(s -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientHerbloreSkillPacket(s.currentHerbloreLevel,
                    s.currentHerbloreXP, s.NextLevelHerbloreXP)));
        }
    }

    public static Tag writeNBT(Capability<RunicAgesHerbloreCapability> capability, RunicAgesHerbloreCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentherblorelevel", instance.getHerbloreLevel());
        tag.m_128405_("herblorexp", instance.getHerbloreXP());
        tag.m_128405_("nextherblorexp", instance.getNextHerbloreXP());
        return tag;
    }

    /**
     * nbt has to be a CompoundTag, or the cast throws; capability and side go unused.
     */
    public static void readNBT(Capability<RunicAgesHerbloreCapability> capability, RunicAgesHerbloreCapability instance, Direction side, Tag nbt) {
        instance.setHerbloreLevel(((CompoundTag) nbt).m_128451_("currentherblorelevel"));
        instance.setHerbloreXP(((CompoundTag) nbt).m_128451_("herblorexp"));
        instance.setNextHerbloreXP(((CompoundTag) nbt).m_128451_("nextherblorexp"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        public static Capability<RunicAgesHerbloreCapability> HERBLORE_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesHerbloreCapability>() {
        });

        @Nonnull
        private final RunicAgesHerbloreCapability instance = new RunicAgesHerbloreCapability();

        /**
         * Every lookup returns this one instance, so edits made through the handler are what
         * serializeNBT writes.
         */
        private final LazyOptional<RunicAgesHerbloreCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Any other capability type receives an empty result.
            return HERBLORE_LEVEL.orEmpty(cap, handler);
        }

        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesHerbloreCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            return RunicAgesHerbloreCapability.writeNBT(HERBLORE_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            RunicAgesHerbloreCapability.readNBT(HERBLORE_LEVEL, this.instance, null, nbt);
        }
    }
}
