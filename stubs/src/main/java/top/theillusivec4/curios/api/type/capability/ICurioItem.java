// Stand-in for Curios' ICurioItem: curio behaviour an item class implements, with Curios' defaults.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {
    /** Called every tick while the stack is worn. */
    default void curioTick(SlotContext slotContext, ItemStack stack) {
    }

    default boolean canEquip(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    /** What happens to the worn stack when the wearer dies. */
    default ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit,
            ItemStack stack) {
        return ICurio.DropRule.DEFAULT;
    }
}
