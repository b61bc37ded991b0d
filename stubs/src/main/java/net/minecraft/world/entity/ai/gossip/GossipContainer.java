// Stand-in for Minecraft's GossipContainer: what a villager has heard about each player, by gossip kind.
package net.minecraft.world.entity.ai.gossip;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GossipContainer {
    private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

    public void add(UUID target, GossipType type, int amount) {
        // Sums without the per-kind cap Minecraft applies.
        gossips.computeIfAbsent(target, t -> new EnumMap<>(GossipType.class)).merge(type, amount, Integer::sum);
    }

    public int get(UUID target, GossipType type) {
        return gossips.getOrDefault(target, Map.of()).getOrDefault(type, 0);
    }

    /** Forgets every gossip of the kind, about everyone. */
    public void m_148160_(GossipType type) { // remove
        gossips.values().forEach(byType -> byType.remove(type));
    }
}
