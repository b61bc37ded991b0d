/*
 * Registers eight block entity types under the runicages namespace, each bound to one block from
 * BlockInit: five smithing furnaces and three crafting stations. Every type is built inside a
 * supplier, so the BlockInit lookup happens only when the block entity registry is filled, and by
 * then the blocks exist.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.blocks.entities.crafting.MoldPressBlockEntity;
import com.garnerel.runicages.blocks.entities.crafting.SewingHoopBlockEntity;
import com.garnerel.runicages.blocks.entities.crafting.SpinningWheelBlockEntity;
import com.garnerel.runicages.blocks.entities.smithing.AdamantiteAlloyFurnaceBlockEntity;
import com.garnerel.runicages.blocks.entities.smithing.GoldSmithingFurnaceBlockEntity;
import com.garnerel.runicages.blocks.entities.smithing.SilverSmithingFurnaceBlockEntity;
import com.garnerel.runicages.blocks.entities.smithing.SmithingFurnaceBlockEntity;
import com.garnerel.runicages.blocks.entities.smithing.SteelAlloyFurnaceBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {

    /**
     * Entries queued here take effect only once this register is attached to the mod event bus;
     * until then, no RegistryObject below has anything to return from get.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "runicages");

    //Smithing
    public static final RegistryObject<BlockEntityType<SmithingFurnaceBlockEntity>> SMITHING_FURNACE =
            BLOCK_ENTITIES.register("smithing_furnace", () ->
                    BlockEntityType.Builder.m_155273_(SmithingFurnaceBlockEntity::new, BlockInit.SMITHING_FURNACE.get()).m_58966_(null));
    /**
     * Same pattern as SMITHING_FURNACE: the constructor reference plus the GOLD_SMITHING_FURNACE
     * block, both resolved lazily inside the supplier.
     */
    public static final RegistryObject<BlockEntityType<GoldSmithingFurnaceBlockEntity>> GOLD_SMITHING_FURNACE =
            BLOCK_ENTITIES.register("gold_smithing_furnace", () ->
                    BlockEntityType.Builder.m_155273_(GoldSmithingFurnaceBlockEntity::new, BlockInit.GOLD_SMITHING_FURNACE.get()).m_58966_(null));
    /**
     * Binds SilverSmithingFurnaceBlockEntity to the SILVER_SMITHING_FURNACE block, using the same
     * registry name as that block.
     */
    public static final RegistryObject<BlockEntityType<SilverSmithingFurnaceBlockEntity>> SILVER_SMITHING_FURNACE =
            BLOCK_ENTITIES.register("silver_smithing_furnace", () ->
                    BlockEntityType.Builder.m_155273_(SilverSmithingFurnaceBlockEntity::new, BlockInit.SILVER_SMITHING_FURNACE.get()).m_58966_(null));
    /**
     * Binds the steel alloy entity to its own furnace block, separate from the smithing furnaces
     * above.
     */
    public static final RegistryObject<BlockEntityType<SteelAlloyFurnaceBlockEntity>> STEEL_ALLOY_FURNACE =
            BLOCK_ENTITIES.register("steel_alloy_furnace", () ->
                    BlockEntityType.Builder.m_155273_(SteelAlloyFurnaceBlockEntity::new, BlockInit.STEEL_ALLOY_FURNACE.get()).m_58966_(null));
    /**
     * Binds the adamantite alloy entity to the ADAMANTITE_ALLOY_FURNACE block under the same name.
     */
    public static final RegistryObject<BlockEntityType<AdamantiteAlloyFurnaceBlockEntity>> ADAMANTITE_ALLOY_FURNACE =
            BLOCK_ENTITIES.register("adamantite_alloy_furnace", () ->
                    BlockEntityType.Builder.m_155273_(AdamantiteAlloyFurnaceBlockEntity::new, BlockInit.ADAMANTITE_ALLOY_FURNACE.get()).m_58966_(null));

    //Crafting
    public static final RegistryObject<BlockEntityType<MoldPressBlockEntity>> MOLD_PRESS =
            BLOCK_ENTITIES.register("mold_press", () ->
                    BlockEntityType.Builder.m_155273_(MoldPressBlockEntity::new, BlockInit.MOLD_PRESS.get()).m_58966_(null));
    /**
     * Binds SpinningWheelBlockEntity to the SPINNING_WHEEL block, which BlockInit builds from wood
     * properties.
     */
    public static final RegistryObject<BlockEntityType<SpinningWheelBlockEntity>> SPINNING_WHEEL =
            BLOCK_ENTITIES.register("spinning_wheel", () ->
                    BlockEntityType.Builder.m_155273_(SpinningWheelBlockEntity::new, BlockInit.SPINNING_WHEEL.get()).m_58966_(null));
    /**
     * Registered as sewing_kit but bound to the SEWING_HOOP block and SewingHoopBlockEntity. The
     * registry name is the id stored with saved block entities, so renaming it would leave
     * existing ones unmatched.
     */
    public static final RegistryObject<BlockEntityType<SewingHoopBlockEntity>> SEWING_KIT =
            BLOCK_ENTITIES.register("sewing_kit", () ->
                    BlockEntityType.Builder.m_155273_(SewingHoopBlockEntity::new, BlockInit.SEWING_HOOP.get()).m_58966_(null));
}
