/*
 * Records a player's woodcutting level, XP and the XP for the next level, serializes them as three
 * integers and syncs them to that player's client. A gain enters through addWoodcuttingXP, which
 * runs RunicAgesXPTable.levelUp with the getters and the addWoodcuttingLevel and
 * setNextWoodcuttingXP callbacks, then sends a ClientWoodcuttingSkillPacket. The nested Provider
 * attaches one instance under WOODCUTTING_LEVEL and reads and writes it through the static readNBT
 * and writeNBT.
 */
package com.garnerel.runicages.capability.woodcutting;

import com.garnerel.runicages.network.ClientWoodcuttingSkillPacket;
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

public class RunicAgesWoodcuttingCapability {

    /**
     * Only addWoodcuttingLevel consults it; it is never saved or loaded.
     */
    private int maxWoodcuttingLevel = 99;

    private int currentWoodcuttingLevel = 1;

    private int currentWoodcuttingXP = 0;

    /**
     * Default threshold alongside level 1 and 0 XP; setNextWoodcuttingXP and loading replace it.
     */
    private int NextLevelWoodcuttingXP = 83;

    public void addWoodcuttingLevel(Player pPlayer, int levels) {
        // The comparison uses the level before adding: at 40, adding 2 gives 42; at 99, the level
        // is set back to 99 and nothing is added.
        if (currentWoodcuttingLevel < maxWoodcuttingLevel) {
            this.currentWoodcuttingLevel += levels;
        } else {
            this.currentWoodcuttingLevel = maxWoodcuttingLevel;
        }
        RunicAgesWoodcuttingCapability.levelClientUpdate(pPlayer);
    }

    public void addWoodcuttingXP(Player pPlayer, int xp) {
        // Adding first matters: levelUp reads the total through getWoodcuttingXP, and the update
        // below sends whatever level and threshold it leaves.
        this.currentWoodcuttingXP += xp;
        RunicAgesXPTable.levelUp(pPlayer, this::getWoodcuttingXP, this::getWoodcuttingLevel, this::getNextWoodcuttingXP, this::addWoodcuttingLevel, this::setNextWoodcuttingXP);
        RunicAgesWoodcuttingCapability.levelClientUpdate(pPlayer);
    }

    public void setWoodcuttingLevel(int i) {
        this.currentWoodcuttingLevel = i;
    }

    public void setWoodcuttingXP(int i) {
        this.currentWoodcuttingXP = i;
    }

    public void setNextWoodcuttingXP(int i) {
        this.NextLevelWoodcuttingXP = i;
    }

    public int getWoodcuttingLevel() {
        return this.currentWoodcuttingLevel;
    }

    public int getWoodcuttingXP() {
        return this.currentWoodcuttingXP;
    }

    public int getNextWoodcuttingXP() {
        return this.NextLevelWoodcuttingXP;
    }

    /**
     * Writes the same three keys as writeNBT; deserializeNBT and readNBT depend on these exact
     * strings.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentwoodcuttinglevel", currentWoodcuttingLevel);
        tag.m_128405_("woodcuttingxp", currentWoodcuttingXP);
        tag.m_128405_("nextwoodcuttingxp", NextLevelWoodcuttingXP);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        currentWoodcuttingLevel = tag.m_128451_("currentwoodcuttinglevel");
        NextLevelWoodcuttingXP = tag.m_128451_("nextwoodcuttingxp");
        currentWoodcuttingXP = tag.m_128451_("woodcuttingxp");
    }

    /**
     * Static and driven by the player passed in: it pulls the woodcutting capability from that
     * player and does nothing when it is missing. It sends a packet only to that player, and only
     * once the check on its level is false, which is also what guards the ServerPlayer cast.
     */
    public static void levelClientUpdate(Player player) {
        if (!player.m_9236_().m_5776_()) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            player.getCapability(Provider.WOODCUTTING_LEVEL).ifPresent(s -> SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientWoodcuttingSkillPacket(s.currentWoodcuttingLevel,
                    s.currentWoodcuttingXP, s.NextLevelWoodcuttingXP)));
        }
    }

    public static Tag writeNBT(Capability<RunicAgesWoodcuttingCapability> capability, RunicAgesWoodcuttingCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentwoodcuttinglevel", instance.getWoodcuttingLevel());
        tag.m_128405_("woodcuttingxp", instance.getWoodcuttingXP());
        tag.m_128405_("nextwoodcuttingxp", instance.getNextWoodcuttingXP());
        return tag;
    }

    public static void readNBT(Capability<RunicAgesWoodcuttingCapability> capability, RunicAgesWoodcuttingCapability instance, Direction side, Tag nbt) {
        // The cast requires a CompoundTag; the capability and side arguments play no part.
        instance.setWoodcuttingLevel(((CompoundTag) nbt).m_128451_("currentwoodcuttinglevel"));
        instance.setWoodcuttingXP(((CompoundTag) nbt).m_128451_("woodcuttingxp"));
        instance.setNextWoodcuttingXP(((CompoundTag) nbt).m_128451_("nextwoodcuttingxp"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        /**
         * Filled by CapabilityManager from the token's generic type, and shared by getCapability
         * and levelClientUpdate.
         */
        public static Capability<RunicAgesWoodcuttingCapability> WOODCUTTING_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesWoodcuttingCapability>() {
        });

        @Nonnull
        private final RunicAgesWoodcuttingCapability instance = new RunicAgesWoodcuttingCapability();

        /**
         * Built once from getInstance, so all capability lookups share this LazyOptional and the
         * instance behind it.
         */
        private final LazyOptional<RunicAgesWoodcuttingCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            return WOODCUTTING_LEVEL.orEmpty(cap, handler);
        }

        /**
         * After this call, holders of the LazyOptional see it as empty.
         */
        public void invalidate() {
            handler.invalidate();
        }

        public RunicAgesWoodcuttingCapability getInstance() {
            return this.instance;
        }

        @Override
        public Tag serializeNBT() {
            return RunicAgesWoodcuttingCapability.writeNBT(WOODCUTTING_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            // Loads into the same instance that getCapability exposes, so existing holders see the
            // loaded values.
            RunicAgesWoodcuttingCapability.readNBT(WOODCUTTING_LEVEL, this.instance, null, nbt);
        }
    }
}
