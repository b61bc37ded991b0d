/*
 * Holds one bank: a UUID, a tier that fixes the slot count, a BankItemHandler of that size also
 * exposed through a LazyOptional, and access metadata. A bank is built either fresh from a UUID
 * and tier, or from NBT through fromNBT, which needs a "UUID" key. toNBT writes "UUID", "Tier" (as
 * an ordinal), "Inventory" and "Metadata", the same keys the NBT constructor reads back. On load
 * the tier is capped at BANK's ordinal, and the stored inventory size is forced to that tier's
 * slot count.
 */
package com.garnerel.runicages.util.bank;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class BankData {
    private final UUID uuid;

    private BankStorageEnum tier;

    private final BankItemHandler inventory;
    /**
     * Wraps the same inventory instance, so callers of the capability and callers of getHandler
     * see the same slots.
     */
    private final LazyOptional<IItemHandler> optional;
    public final Metadata meta = new Metadata();

    public LazyOptional<IItemHandler> getOptional() {
        return optional;
    }

    public IItemHandler getHandler() {
        return inventory;
    }

    public BankStorageEnum getTier() {
        return tier;
    }

    /**
     * The first-access fields are set only while firstAccessedTime is 0, while the last-access
     * fields are set on every call. For example, calls ("a", 100) and then ("b", 200) leave first
     * = a at 100 and last = b at 200; a call with time 0 leaves the first-access fields open to
     * the next call.
     */
    public void updateAccessRecords(String player, long time) {
        if (meta.firstAccessedTime == 0) {
            meta.firstAccessedTime = time;
            meta.firstAccessedPlayer = player;
        }
        meta.setLastAccessedTime(time);
        meta.setLastAccessedPlayer(player);
    }

    public BankData(UUID uuid, BankStorageEnum tier) {
        this.uuid = uuid;
        this.tier = tier;
        this.inventory = new BankItemHandler(tier.slots);
        this.optional = LazyOptional.of(() -> inventory);
    }

    public BankData(UUID uuid, CompoundTag incomingNBT) {
        this.uuid = uuid;
        // The stored tier ordinal is capped with Math.min, so any value above BANK's ordinal loads
        // as BANK.
        this.tier = BankStorageEnum.values()[Math.min(incomingNBT.m_128451_("Tier"), BankStorageEnum.BANK.ordinal())];
        this.inventory = new BankItemHandler(tier.slots);

        // When the saved inventory has a "Size" entry that differs from the tier's slot count, it
        // is rewritten in the caller's tag first. ItemStackHandler.deserializeNBT resizes to the
        // stored Size, so this keeps the handler at the tier's capacity.
        if(incomingNBT.m_128469_("Inventory").m_128441_("Size")) {
            if(incomingNBT.m_128469_("Inventory").m_128451_("Size") != tier.slots)
                incomingNBT.m_128469_("Inventory").m_128405_("Size", tier.slots);
        }
        this.inventory.deserializeNBT(incomingNBT.m_128469_("Inventory"));
        this.optional = LazyOptional.of(() -> inventory);
        // Metadata is optional; without it the fields keep their defaults of empty player names
        // and times of 0.
        if(incomingNBT.m_128441_("Metadata")) {
            this.meta.deserializeNBT(incomingNBT.m_128469_("Metadata"));
        }
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * Returns empty when the tag has no "UUID" key; otherwise the whole tag, not a sub-tag, goes
     * to the loading constructor.
     */
    public static Optional<BankData> fromNBT(CompoundTag nbt) {
        if (nbt.m_128441_("UUID")) {
            UUID uuid = nbt.m_128342_("UUID");
            return Optional.of(new BankData(
                    uuid,
                    nbt
            ));
        }
        return Optional.empty();
    }

    /**
     * The key names here must match the ones the NBT constructor reads, or a saved bank would not
     * load back the same.
     */
    public CompoundTag toNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128362_("UUID", uuid);
        nbt.m_128405_("Tier", tier.ordinal());
        nbt.m_128365_("Inventory", inventory.serializeNBT());
        nbt.m_128365_("Metadata", meta.serializeNBT());
        return nbt;
    }

    /**
     * Access record for a bank; the first-access fields have no setters and change only through
     * updateAccessRecords or deserializeNBT.
     */
    public static class Metadata implements INBTSerializable<CompoundTag> {
        private String firstAccessedPlayer = "";
        private long firstAccessedTime = 0;
        private String lastAccessedPlayer = "";
        private long lastAccessedTime = 0;

        public long getLastAccessedTime() {
            return lastAccessedTime;
        }

        public void setLastAccessedTime(long lastAccessedTime) {
            this.lastAccessedTime = lastAccessedTime;
        }

        public String getLastAccessedPlayer() {
            return lastAccessedPlayer;
        }

        public void setLastAccessedPlayer(String lastAccessedPlayer) {
            this.lastAccessedPlayer = lastAccessedPlayer;
        }

        public long getFirstAccessedTime() {
            return firstAccessedTime;
        }

        public String getFirstAccessedPlayer() {
            return firstAccessedPlayer;
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag nbt = new CompoundTag();
            nbt.m_128359_("firstPlayer", this.firstAccessedPlayer);
            nbt.m_128356_("firstTime", this.firstAccessedTime);
            nbt.m_128359_("lastPlayer", this.lastAccessedPlayer);
            nbt.m_128356_("lastTime", this.lastAccessedTime);
            return nbt;
        }

        /**
         * Reads the same four keys that serializeNBT writes: firstPlayer, firstTime, lastPlayer
         * and lastTime.
         */
        @Override
        public void deserializeNBT(CompoundTag nbt) {
            this.firstAccessedPlayer = nbt.m_128461_("firstPlayer");
            this.firstAccessedTime = nbt.m_128454_("firstTime");
            this.lastAccessedPlayer = nbt.m_128461_("lastPlayer");
            this.lastAccessedTime = nbt.m_128454_("lastTime");
        }
    }
}
