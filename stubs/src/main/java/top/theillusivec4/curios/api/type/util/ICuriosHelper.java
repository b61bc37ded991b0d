// Stand-in for Curios' ICuriosHelper: finds the curios an entity wears; the stand-in also equips them.
package top.theillusivec4.curios.api.type.util;

import java.util.List;
import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.apache.commons.lang3.tuple.ImmutableTriple;

public interface ICuriosHelper {
    /** The first worn stack of the item, as (slot type id, slot index, stack). */
    Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity);

    /** A worn curio broke. */
    void onBrokenCurio(String identifier, int index, LivingEntity entity);

    /** Puts the stack in the entity's first free curio slot that takes it; false if there is none. */
    boolean equip(LivingEntity entity, ItemStack stack);

    /** The stacks the entity wears, in slot order. */
    List<ItemStack> getEquipped(LivingEntity entity);
}
