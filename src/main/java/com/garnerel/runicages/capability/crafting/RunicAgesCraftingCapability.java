/*
 * Holds one player's Crafting level, total XP and the XP at which the next level starts.
 * addCraftingXP hands these to RunicAgesXPTable.levelUp, which calls back into addCraftingLevel
 * and setNextCraftingXP, and each add method pushes the player's values to their client as a
 * ClientCraftingSkillPacket. The nested Provider owns one instance per holder, exposes it under
 * CRAFTING_LEVEL and saves or loads it through writeNBT and readNBT under three int keys.
 */
package com.garnerel.runicages.capability.crafting;

import com.garnerel.runicages.network.ClientCraftingSkillPacket;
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

public class RunicAgesCraftingCapability {

    private int maxCraftingLevel = 99;

    private int currentCraftingLevel = 1;

    private int currentCraftingXP = 0;

    /**
     * 83 is xpForLevel(2): floor(1 + 300 * 2^(1/7)) = floor(332.23) = 332, and 332 / 4 floors to
     * 83. A fresh player therefore reaches level 2 at 83 XP.
     */
    private int NextLevelCraftingXP = 83;

    public void addCraftingLevel(Player pPlayer, int levels) {
        // Below the cap, any count is added. At or above 99, the level is set to exactly 99.
        // levelUp always passes 1, and each call sends its own client update.
        if (currentCraftingLevel < maxCraftingLevel) {
            this.currentCraftingLevel += levels;
        } else {
            this.currentCraftingLevel = maxCraftingLevel;
        }
        RunicAgesCraftingCapability.levelClientUpdate(pPlayer);
    }

    public void addCraftingXP(Player pPlayer, int xp) {
        // XP itself is never capped. From a fresh state, adding 200 runs as follows: 200 >= 83
        // gives level 2 and next xpForLevel(3) = 174; 200 >= 174 gives level 3 and next 276; 200 <
        // 276 ends the loop. Each threshold is computed from the level just reached.
        this.currentCraftingXP += xp;
        RunicAgesXPTable.levelUp(pPlayer, this::getCraftingXP, this::getCraftingLevel, this::getNextCraftingXP, this::addCraftingLevel, this::setNextCraftingXP);
        RunicAgesCraftingCapability.levelClientUpdate(pPlayer);
    }

    public void setCraftingLevel(int i) {
        this.currentCraftingLevel = i;
    }

    public void setCraftingXP(int i) {
        this.currentCraftingXP = i;
    }

    public void setNextCraftingXP(int i) {
        this.NextLevelCraftingXP = i;
    }

    public int getCraftingLevel() {
        return this.currentCraftingLevel;
    }

    public int getCraftingXP() {
        return this.currentCraftingXP;
    }

    public int getNextCraftingXP() {
        return this.NextLevelCraftingXP;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentcraftinglevel", currentCraftingLevel);
        tag.m_128405_("craftingxp", currentCraftingXP);
        tag.m_128405_("nextcraftingxp", NextLevelCraftingXP);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        currentCraftingLevel = tag.m_128451_("currentcraftinglevel");
        NextLevelCraftingXP = tag.m_128451_("nextcraftingxp");
        currentCraftingXP = tag.m_128451_("craftingxp");
    }

    public static void levelClientUpdate(Player player) {
        // This runs only where m_5776_ is false, which the ServerPlayer cast depends on. The
        // values come from the capability attached to player, and nothing is sent if it is absent.
        // The packet goes to that one player only.
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            player.getCapability(Provider.CRAFTING_LEVEL).ifPresent(s -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientCraftingSkillPacket(s.currentCraftingLevel,
                    s.currentCraftingXP, s.NextLevelCraftingXP)));
        }
    }

    public static Tag writeNBT(Capability<RunicAgesCraftingCapability> capability, RunicAgesCraftingCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentcraftinglevel", instance.getCraftingLevel());
        tag.m_128405_("craftingxp", instance.getCraftingXP());
        tag.m_128405_("nextcraftingxp", instance.getNextCraftingXP());
        return tag;
    }

    /**
     * nbt must be a CompoundTag, or the cast throws; capability and side are never read.
     */
    public static void readNBT(Capability<RunicAgesCraftingCapability> capability, RunicAgesCraftingCapability instance, Direction side, Tag nbt) {
        instance.setCraftingLevel(((CompoundTag) nbt).m_128451_("currentcraftinglevel"));
        instance.setCraftingXP(((CompoundTag) nbt).m_128451_("craftingxp"));
        instance.setNextCraftingXP(((CompoundTag) nbt).m_128451_("nextcraftingxp"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        public static Capability<RunicAgesCraftingCapability> CRAFTING_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesCraftingCapability>() {
        });

        @Nonnull
        private final RunicAgesCraftingCapability instance = new RunicAgesCraftingCapability();

        /**
         * Every lookup yields this same instance, so changes made through the handler are the ones
         * serializeNBT saves.
         */
        private final LazyOptional<RunicAgesCraftingCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Any other capability type gets an empty result.
            return CRAFTING_LEVEL.orEmpty(cap, handler);
        }

        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesCraftingCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            return RunicAgesCraftingCapability.writeNBT(CRAFTING_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            RunicAgesCraftingCapability.readNBT(CRAFTING_LEVEL, this.instance, null, nbt);
        }
    }
}
