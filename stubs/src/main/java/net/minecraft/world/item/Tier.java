// Stand-in for Minecraft's Tier: the material of a tool (durability, speed, damage bonus, mining level, repair item).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int getUses();

    float getSpeed();

    float getAttackDamageBonus();

    int getLevel();

    int getEnchantmentValue();

    Ingredient getRepairIngredient();

    /** Forge: the tag of blocks that need at least this tier; null for the vanilla tiers. */
    default TagKey<Block> getTag() {
        return null;
    }
}
