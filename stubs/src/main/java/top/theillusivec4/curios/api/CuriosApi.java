// Stand-in for Curios' CuriosApi: the curio stacks worn per entity (slot type "curio", one slot per stack).
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.apache.commons.lang3.tuple.ImmutableTriple;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    public static final String SLOT = "curio";
    private static final ICuriosHelper HELPER = new Helper();

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }

    private static final class Helper implements ICuriosHelper {
        private final Map<LivingEntity, List<ItemStack>> worn = new WeakHashMap<>();

        private List<ItemStack> slots(LivingEntity entity) {
            return worn.computeIfAbsent(entity, e -> new ArrayList<>());
        }

        @Override
        public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity) {
            List<ItemStack> stacks = slots(entity);
            for (int i = 0; i < stacks.size(); i++) {
                ItemStack stack = stacks.get(i);
                if (!stack.m_41619_() && stack.m_150930_(item)) {
                    return Optional.of(new ImmutableTriple<>(SLOT, i, stack));
                }
            }
            return Optional.empty();
        }

        @Override
        public void onBrokenCurio(String identifier, int index, LivingEntity entity) {
            slots(entity).removeIf(ItemStack::m_41619_);
        }

        @Override
        public boolean equip(LivingEntity entity, ItemStack stack) {
            List<ItemStack> stacks = slots(entity);
            if (stack.m_41619_() || stack.m_41720_() instanceof ICurioItem curio
                    && !curio.canEquip(new SlotContext(SLOT, entity, stacks.size(), false, true), stack)) {
                return false;
            }
            stacks.add(stack);
            return true;
        }

        @Override
        public List<ItemStack> getEquipped(LivingEntity entity) {
            return slots(entity);
        }

        @Override
        public void tick(LivingEntity entity) {
            List<ItemStack> stacks = slots(entity);
            for (int i = 0; i < stacks.size(); i++) {
                ItemStack stack = stacks.get(i);
                if (!stack.m_41619_() && stack.m_41720_() instanceof ICurioItem curio) {
                    curio.curioTick(new SlotContext(SLOT, entity, i, false, true), stack);
                }
            }
        }
    }
}
