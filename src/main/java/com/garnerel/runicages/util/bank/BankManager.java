package com.garnerel.runicages.util.bank;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The world's banks, by the UUID of their owner. Saved with the world later: for now it only
 * remembers that a bank changed (m_77762_, the game's SavedData.setDirty) so it can be saved.
 */
public class BankManager {
    private static BankManager instance;

    private final Map<UUID, BankData> data = new HashMap<>();
    private boolean dirty;

    public static BankManager get() {
        if (instance == null) {
            instance = new BankManager();
        }
        return instance;
    }

    public BankData getOrCreateBank(UUID uuid, BankStorageEnum tier) {
        return data.computeIfAbsent(uuid, id -> {
            m_77762_();
            return new BankData(id, tier);
        });
    }

    public void m_77762_() { // setDirty
        this.dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}
