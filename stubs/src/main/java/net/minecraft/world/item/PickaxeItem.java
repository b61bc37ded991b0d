// Stand-in for Minecraft's PickaxeItem: a digger tool for the blocks tagged minecraft:mineable/pickaxe.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Unlike vanilla, it reports no pickaxe tool actions.
 */
public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("mineable/pickaxe")), properties);
    }
}
