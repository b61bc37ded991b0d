/*
 * Keeps one player's mining level, XP and next-level XP threshold, saves them as three integers in
 * a CompoundTag, and sends them to that player's client. XP comes in through addMiningXP, which
 * lets RunicAgesXPTable.levelUp read and change this instance through callbacks and then pushes a
 * ClientMiningSkillPacket. The nested Provider owns one instance and exposes it under
 * MINING_LEVEL. It saves or loads that instance through the static writeNBT and readNBT, whose
 * keys match the instance's own serializeNBT and deserializeNBT.
 */
package com.garnerel.runicages.capability.mining;

import com.garnerel.runicages.network.ClientMiningSkillPacket;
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

public class RunicAgesMiningCapability {

    /**
     * Cap for addMiningLevel; no NBT method writes or reads it, so it stays 99 after loading.
     */
    private int maxMiningLevel = 99;

    private int currentMiningLevel = 1;

    private int currentMiningXP = 0;

    private int NextLevelMiningXP = 83;

    /**
     * Below the cap the given levels are added; at or above it the level is set to the cap, so
     * level 5 plus 1 gives 6 while 99 plus 1 stays 99. Either way the player is sent the new
     * values.
     */
    public void addMiningLevel(Player pPlayer, int levels) {
        if (currentMiningLevel < maxMiningLevel) {
            this.currentMiningLevel += levels;
        } else {
            this.currentMiningLevel = maxMiningLevel;
        }
        RunicAgesMiningCapability.levelClientUpdate(pPlayer);
    }

    public void addMiningXP(Player pPlayer, int xp) {
        this.currentMiningXP += xp;
        // XP is added before this call so levelUp sees the new total; it gets the three getters
        // and, as writers, addMiningLevel and setNextMiningXP.
        RunicAgesXPTable.levelUp(pPlayer, this::getMiningXP, this::getMiningLevel, this::getNextMiningXP, this::addMiningLevel, this::setNextMiningXP);
        RunicAgesMiningCapability.levelClientUpdate(pPlayer);
    }

    public void setMiningLevel(int i) {
        this.currentMiningLevel = i;
    }

    public void setMiningXP(int i) {
        this.currentMiningXP = i;
    }

    public void setNextMiningXP(int i) {
        this.NextLevelMiningXP = i;
    }

    public int getMiningLevel() {
        return this.currentMiningLevel;
    }

    public int getMiningXP() {
        return this.currentMiningXP;
    }

    public int getNextMiningXP() {
        return this.NextLevelMiningXP;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentmininglevel", currentMiningLevel);
        tag.m_128405_("miningxp", currentMiningXP);
        tag.m_128405_("nextminingxp", NextLevelMiningXP);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        currentMiningLevel = tag.m_128451_("currentmininglevel");
        NextLevelMiningXP = tag.m_128451_("nextminingxp");
        currentMiningXP = tag.m_128451_("miningxp");
    }

    /**
     * Static, so it uses the mining data found on the given player and sends nothing when that
     * player has none. The cast to ServerPlayer and the send happen only when the check on the
     * player's level is false, and the packet goes to that one player.
     */
    public static void levelClientUpdate(Player player) {
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            player.getCapability(Provider.MINING_LEVEL).ifPresent(s -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientMiningSkillPacket(s.currentMiningLevel,
                    s.currentMiningXP, s.NextLevelMiningXP)));
        }
    }

    public static Tag writeNBT(Capability<RunicAgesMiningCapability> capability, RunicAgesMiningCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentmininglevel", instance.getMiningLevel());
        tag.m_128405_("miningxp", instance.getMiningXP());
        tag.m_128405_("nextminingxp", instance.getNextMiningXP());
        return tag;
    }

    public static void readNBT(Capability<RunicAgesMiningCapability> capability, RunicAgesMiningCapability instance, Direction side, Tag nbt) {
        // nbt must be a CompoundTag such as writeNBT returns; another tag type makes the cast
        // throw ClassCastException.
        instance.setMiningLevel(((CompoundTag) nbt).m_128451_("currentmininglevel"));
        instance.setMiningXP(((CompoundTag) nbt).m_128451_("miningxp"));
        instance.setNextMiningXP(((CompoundTag) nbt).m_128451_("nextminingxp"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        public static Capability<RunicAgesMiningCapability> MINING_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesMiningCapability>() {
        });

        @Nonnull
        private final RunicAgesMiningCapability instance = new RunicAgesMiningCapability();

        private final LazyOptional<RunicAgesMiningCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Hands out the shared handler only for MINING_LEVEL; any other capability gets an
            // empty optional, whatever the side.
            return MINING_LEVEL.orEmpty(cap, handler);
        }

        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesMiningCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            return RunicAgesMiningCapability.writeNBT(MINING_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            RunicAgesMiningCapability.readNBT(MINING_LEVEL, this.instance, null, nbt);
        }
    }
}
