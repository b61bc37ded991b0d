// Stand-in for Forge's TierSortingRegistry: the tool tiers in order, vanilla ones first, modded ones placed after/before others.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

public class TierSortingRegistry {
    private static final List<Tier> SORTED = new ArrayList<>(List.of(Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON,
            Tiers.DIAMOND, Tiers.NETHERITE));
    private static final Map<ResourceLocation, Tier> BY_NAME = new LinkedHashMap<>();

    /**
     * Places the tier right after the last of the tiers it comes after (or first), but before every tier it must precede.
     * Entries of after/before are tiers or the ResourceLocations of registered tiers.
     */
    public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (BY_NAME.containsKey(name)) {
            throw new IllegalStateException("Duplicate tier name " + name);
        }
        int position = 0;
        for (Object other : after) {
            position = Math.max(position, SORTED.indexOf(resolve(other)) + 1);
        }
        for (Object other : before) {
            int index = SORTED.indexOf(resolve(other));
            if (index >= 0 && index < position) {
                throw new IllegalStateException("Tier " + name + " cannot come after and before " + other);
            }
        }
        SORTED.add(position, tier);
        BY_NAME.put(name, tier);
        return tier;
    }

    private static Tier resolve(Object other) {
        if (other instanceof Tier tier) {
            return tier;
        }
        // Vanilla tiers have no names here, so they resolve only as Tier objects, unlike in Forge.
        Tier tier = BY_NAME.get(other instanceof ResourceLocation id ? id : new ResourceLocation(String.valueOf(other)));
        if (tier == null) {
            throw new IllegalArgumentException("Unknown tier " + other);
        }
        return tier;
    }
}
