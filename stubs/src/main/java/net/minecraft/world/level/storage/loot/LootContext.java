// Stand-in for Minecraft's LootContext: the level, the loot table asked for and the values (such as the dying entity) a roll sees.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final Level level;
    private final ResourceLocation queriedLootTableId;
    private final Map<LootContextParam<?>, Object> params = new HashMap<>();

    public LootContext(Level level, ResourceLocation queriedLootTableId) {
        this.level = level;
        this.queriedLootTableId = queriedLootTableId;
    }

    public <T> LootContext withParameter(LootContextParam<T> param, T value) {
        params.put(param, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_165124_(LootContextParam<T> param) { // getParamOrNull
        return (T) params.get(param);
    }

    public Level getLevel() {
        return level;
    }

    /** Forge: the id of the loot table being rolled (minecraft:entities/villager for a villager's death). */
    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }
}
