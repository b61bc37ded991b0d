// Stand-in for Minecraft's Registries: the keys naming each registry, used to make TagKeys and ResourceKeys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.Fluid;

/**
 * Only these six registry keys exist in this stub; the game's Registries names many more.
 */
public class Registries {
    public static final ResourceKey<Registry<Item>> f_256913_ = ResourceKey.m_135788_("item"); // ITEM
    public static final ResourceKey<Registry<Block>> f_256747_ = ResourceKey.m_135788_("block"); // BLOCK
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = ResourceKey.m_135788_("entity_type"); // ENTITY_TYPE
    public static final ResourceKey<Registry<Biome>> f_256952_ = ResourceKey.m_135788_("worldgen/biome"); // BIOME
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = ResourceKey.m_135788_("worldgen/configured_feature"); // CONFIGURED_FEATURE
    public static final ResourceKey<Registry<Fluid>> FLUID = ResourceKey.m_135788_("fluid");
}
