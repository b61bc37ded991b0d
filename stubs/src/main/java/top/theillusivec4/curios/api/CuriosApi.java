// Stand-in for Curios' CuriosApi: the curio slots that data gives each entity type (data/<ns>/curios/entities, one slot of each id listed) and the stacks worn in them.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.DataFiles;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    private static final ICuriosHelper HELPER = new Helper();

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }

    private static final class Helper implements ICuriosHelper {
        private final Map<LivingEntity, Map<String, ItemStack>> worn = new WeakHashMap<>();
        /** The slot ids the data files give each entity type, read once. */
        private Map<ResourceLocation, Set<String>> slotIds;

        /** The entity's slots by id, in the order the data lists them; a slot holding an empty stack is free. */
        private Map<String, ItemStack> slots(LivingEntity entity) {
            // Slot data is read on first use and never reloaded, unlike Curios, which reads it
            // again when data packs reload.
            if (slotIds == null) {
                slotIds = new HashMap<>();
                DataFiles.read("curios/entities").values().forEach(file -> file.getAsJsonArray("entities").forEach(type ->
                        file.getAsJsonArray("slots").forEach(slot -> slotIds.computeIfAbsent(new ResourceLocation(type.getAsString()),
                                key -> new LinkedHashSet<>()).add(slot.getAsString()))));
            }
            return worn.computeIfAbsent(entity, e -> {
                Map<String, ItemStack> slots = new LinkedHashMap<>();
                slotIds.getOrDefault(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()), Set.of()).forEach(id -> slots.put(id, ItemStack.f_41583_));
                return slots;
            });
        }

        @Override
        public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity) {
            for (Map.Entry<String, ItemStack> slot : slots(entity).entrySet()) {
                if (!slot.getValue().m_41619_() && slot.getValue().m_150930_(item)) {
                    // The index is always 0 because this stub holds one slot per id; Curios gives
                    // the slot's actual index.
                    return Optional.of(new ImmutableTriple<>(slot.getKey(), 0, slot.getValue()));
                }
            }
            return Optional.empty();
        }

        /** Curios only shows the break to players; the emptied stack already leaves its slot free. */
        @Override
        public void onBrokenCurio(String identifier, int index, LivingEntity entity) {
        }

        /** Curios' default validator: a slot takes only the items of its tag, curios:<slot id>. */
        @Override
        public boolean equip(LivingEntity entity, ItemStack stack) {
            for (Map.Entry<String, ItemStack> slot : slots(entity).entrySet()) {
                if (slot.getValue().m_41619_() && stack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", slot.getKey())))) {
                    slot.setValue(stack);
                    return true;
                }
            }
            return false;
        }

        @Override
        public List<ItemStack> getEquipped(LivingEntity entity) {
            return slots(entity).values().stream().filter(stack -> !stack.m_41619_()).toList();
        }
    }
}
