// Stand-in for Curios' ICurioItem: curio behaviour an item class implements, with Curios' defaults.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {
    /** What happens to the worn stack when the wearer dies. */
    default ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit,
            ItemStack stack) {
        return ICurio.DropRule.DEFAULT;
    }
}
