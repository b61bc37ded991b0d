/*
 * Keeps one BankData per UUID in a map and stores it as saved data under NAME. get fetches the
 * shared instance, building it with load from the stored tag or with the empty constructor when
 * nothing is stored yet. load and the save override mirror each other through a "Banks" list of
 * compound tags.
 */
package com.garnerel.runicages.util.bank;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.server.ServerLifecycleHooks;

//The world's banks, by the UUID their certificate holds: saved data of the overworld, marked dirty when a bank changes
public class BankManager extends SavedData {
    private static final String NAME = "runicages_banks";

    private final Map<UUID, BankData> data = new HashMap<>();

    public static BankManager get() {
        return ServerLifecycleHooks.getCurrentServer().m_129783_().m_8895_().m_164861_(BankManager::load, BankManager::new, NAME);
    }

    public BankData getOrCreateBank(UUID uuid, BankStorageEnum tier) {
        // m_77762_ runs only inside the absent branch, so looking up an existing bank does not
        // call it. The tier is used only on creation: an existing bank is returned as it was made,
        // whatever tier is passed.
        return data.computeIfAbsent(uuid, id -> {
            m_77762_();
            return new BankData(id, tier);
        });
    }

    public static BankManager load(CompoundTag nbt) {
        BankManager manager = new BankManager();
        ListTag banks = nbt.m_128437_("Banks", 10);
        for (int i = 0; i < banks.size(); i++) {
            // Entries whose fromNBT is empty are skipped, and a later entry with the same UUID
            // replaces an earlier one.
            BankData.fromNBT(banks.m_128728_(i)).ifPresent(bank -> manager.data.put(bank.getUuid(), bank));
        }
        return manager;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        ListTag banks = new ListTag();
        data.values().forEach(bank -> banks.add(bank.toNBT()));
        nbt.m_128365_("Banks", banks);
        return nbt;
    }
}
