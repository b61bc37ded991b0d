/*
 * Registers the mod's blocks under the runicages namespace and, for most of them, a matching block
 * item in ItemInit.ITEMS. Static fields initialise in declaration order, so each registerBlock
 * call queues the block and then its item, while blocks that should get no item call
 * BLOCKS.register directly. Properties come from four small helpers, stone(), soil(), plant() and
 * wood(), each copying one vanilla block. The nested Tags class holds block tag keys in the same
 * namespace.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.blocks.NormalSaplingBlock;
import com.garnerel.runicages.blocks.RedSpidersEggsBlock;
import com.garnerel.runicages.blocks.crafting.MoldPressBlock;
import com.garnerel.runicages.blocks.crafting.SewingKitBlock;
import com.garnerel.runicages.blocks.crafting.SpinningWheelBlock;
import com.garnerel.runicages.blocks.farming.AllotmentBlock;
import com.garnerel.runicages.blocks.farming.crops.AllotmentPotatoBlock;
import com.garnerel.runicages.blocks.farming.crops.BarleyCropBlock;
import com.garnerel.runicages.blocks.farming.crops.CabbageCropBlock;
import com.garnerel.runicages.blocks.farming.crops.GuamCropBlock;
import com.garnerel.runicages.blocks.farming.crops.OnionCropBlock;
import com.garnerel.runicages.blocks.ore.AdamantiteRockBlock;
import com.garnerel.runicages.blocks.ore.BluriteRockBlock;
import com.garnerel.runicages.blocks.ore.ClayRockBlock;
import com.garnerel.runicages.blocks.ore.CopperRockBlock;
import com.garnerel.runicages.blocks.ore.IronRockBlock;
import com.garnerel.runicages.blocks.ore.LuminiteRockBlock;
import com.garnerel.runicages.blocks.ore.MithrilRockBlock;
import com.garnerel.runicages.blocks.ore.SilverRockBlock;
import com.garnerel.runicages.blocks.ore.TinRockBlock;
import com.garnerel.runicages.blocks.ore.cave.AdamantiteOreBlock;
import com.garnerel.runicages.blocks.ore.cave.BluriteOreBlock;
import com.garnerel.runicages.blocks.ore.cave.DeepslateAdamantiteOreBlock;
import com.garnerel.runicages.blocks.ore.cave.DeepslateBluriteOreBlock;
import com.garnerel.runicages.blocks.ore.cave.DeepslateTinOreBlock;
import com.garnerel.runicages.blocks.ore.cave.LuminiteOreBlock;
import com.garnerel.runicages.blocks.ore.cave.MithrilOreBlock;
import com.garnerel.runicages.blocks.ore.cave.SilverOreBlock;
import com.garnerel.runicages.blocks.ore.cave.TinOreBlock;
import com.garnerel.runicages.blocks.plants.FlaxBlock;
import com.garnerel.runicages.blocks.runecrafting.AltarBrickCenterBlock;
import com.garnerel.runicages.blocks.runecrafting.AltarBrickSideBlock;
import com.garnerel.runicages.blocks.runecrafting.AltarSlabBlock;
import com.garnerel.runicages.blocks.runecrafting.RuneEssenceBlock;
import com.garnerel.runicages.blocks.runecrafting.RuneEssenceOreBlock;
import com.garnerel.runicages.blocks.runecrafting.altars.AirAltarBlock;
import com.garnerel.runicages.blocks.runecrafting.altars.BodyAltarBlock;
import com.garnerel.runicages.blocks.runecrafting.altars.EarthAltarBlock;
import com.garnerel.runicages.blocks.runecrafting.altars.FireAltarBlock;
import com.garnerel.runicages.blocks.runecrafting.altars.MindAltarBlock;
import com.garnerel.runicages.blocks.runecrafting.altars.WaterAltarBlock;
import com.garnerel.runicages.blocks.smithing.AdamantiteAlloyFurnaceBlock;
import com.garnerel.runicages.blocks.smithing.GoldSmithingFurnaceBlock;
import com.garnerel.runicages.blocks.smithing.SilverSmithingFurnaceBlock;
import com.garnerel.runicages.blocks.smithing.SmithingFurnaceBlock;
import com.garnerel.runicages.blocks.smithing.SteelAlloyFurnaceBlock;
import com.garnerel.runicages.world.tree.NormalTreeGrower;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    /**
     * Every block field below is queued on this register; because registerBlock reads
     * ItemInit.ITEMS, loading BlockInit also initialises ItemInit.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "runicages");

    //Mining: surface rocks (right-click to mine, they deplete into SpecialBlockInit's depleted rocks)
    public static final RegistryObject<Block>
            TIN_ROCK = registerBlock("tin_rock", () -> new TinRockBlock(stone()));
    /**
     * Each rock is a distinct class, but every one is built from stone(), so strength and sound
     * start identical and differ only where a class overrides them.
     */
    public static final RegistryObject<Block>
            COPPER_ROCK = registerBlock("copper_rock", () -> new CopperRockBlock(stone()));
    public static final RegistryObject<Block>
            CLAY_ROCK = registerBlock("clay_rock", () -> new ClayRockBlock(stone()));
    public static final RegistryObject<Block>
            IRON_ROCK = registerBlock("iron_rock", () -> new IronRockBlock(stone()));
    public static final RegistryObject<Block>
            BLURITE_ROCK = registerBlock("blurite_rock", () -> new BluriteRockBlock(stone()));
    public static final RegistryObject<Block>
            SILVER_ROCK = registerBlock("silver_rock", () -> new SilverRockBlock(stone()));
    public static final RegistryObject<Block>
            MITHRIL_ROCK = registerBlock("mithril_rock", () -> new MithrilRockBlock(stone()));
    public static final RegistryObject<Block>
            LUMINITE_ROCK = registerBlock("luminite_rock", () -> new LuminiteRockBlock(stone()));
    public static final RegistryObject<Block>
            ADAMANTITE_ROCK = registerBlock("adamantite_rock", () -> new AdamantiteRockBlock(stone()));

    //Mining: cave ores (broken like vanilla ores; "_block" where the ore item already has the plain name)
    public static final RegistryObject<Block>
            TIN_ORE_BLOCK = registerBlock("tin_ore_block", () -> new TinOreBlock(stone()));
    /**
     * Only tin, blurite and adamantite have deepslate variants, each a separate class and registry
     * name rather than a state of the plain ore.
     */
    public static final RegistryObject<Block>
            DEEPSLATE_TIN_ORE = registerBlock("deepslate_tin_ore", () -> new DeepslateTinOreBlock(stone()));
    public static final RegistryObject<Block>
            BLURITE_ORE_BLOCK = registerBlock("blurite_ore_block", () -> new BluriteOreBlock(stone()));
    public static final RegistryObject<Block>
            DEEPSLATE_BLURITE_ORE = registerBlock("deepslate_blurite_ore", () -> new DeepslateBluriteOreBlock(stone()));
    /**
     * Silver, mithril and luminite ores have no deepslate counterpart among these registrations.
     */
    public static final RegistryObject<Block>
            SILVER_ORE_BLOCK = registerBlock("silver_ore_block", () -> new SilverOreBlock(stone()));
    public static final RegistryObject<Block>
            MITHRIL_ORE_BLOCK = registerBlock("mithril_ore_block", () -> new MithrilOreBlock(stone()));
    public static final RegistryObject<Block>
            LUMINITE_ORE_BLOCK = registerBlock("luminite_ore_block", () -> new LuminiteOreBlock(stone()));
    public static final RegistryObject<Block>
            ADAMANTITE_ORE_BLOCK = registerBlock("adamantite_ore_block", () -> new AdamantiteOreBlock(stone()));
    public static final RegistryObject<Block>
            DEEPSLATE_ADAMANTITE_ORE = registerBlock("deepslate_adamantite_ore", () -> new DeepslateAdamantiteOreBlock(stone()));

    //Runecrafting
    public static final RegistryObject<Block>
            RUNE_ESSENCE_BLOCK = registerBlock("rune_essence_block", () -> new RuneEssenceBlock(stone()));
    /**
     * RUNE_ESSENCE_ORE sits beside RUNE_ESSENCE_BLOCK with the same stone() properties; here the
     * two differ only by class and name.
     */
    public static final RegistryObject<Block>
            RUNE_ESSENCE_ORE = registerBlock("rune_essence_ore", () -> new RuneEssenceOreBlock(stone()));
    /**
     * The six altars are separate classes with identical stone() properties, and each gets a block
     * item, so they can be placed from an item stack.
     */
    public static final RegistryObject<Block>
            AIR_ALTAR = registerBlock("air_altar", () -> new AirAltarBlock(stone()));
    public static final RegistryObject<Block>
            MIND_ALTAR = registerBlock("mind_altar", () -> new MindAltarBlock(stone()));
    public static final RegistryObject<Block>
            WATER_ALTAR = registerBlock("water_altar", () -> new WaterAltarBlock(stone()));
    public static final RegistryObject<Block>
            EARTH_ALTAR = registerBlock("earth_altar", () -> new EarthAltarBlock(stone()));
    public static final RegistryObject<Block>
            FIRE_ALTAR = registerBlock("fire_altar", () -> new FireAltarBlock(stone()));
    public static final RegistryObject<Block>
            BODY_ALTAR = registerBlock("body_altar", () -> new BodyAltarBlock(stone()));
    /**
     * The brick and slab pieces are ordinary stone() registrations with block items, like the
     * altars above.
     */
    public static final RegistryObject<Block>
            ALTAR_BRICK_CENTER = registerBlock("altar_brick_center", () -> new AltarBrickCenterBlock(stone()));
    public static final RegistryObject<Block>
            ALTAR_BRICK_SIDE = registerBlock("altar_brick_side", () -> new AltarBrickSideBlock(stone()));
    public static final RegistryObject<Block>
            ALTAR_SLAB = registerBlock("altar_slab", () -> new AltarSlabBlock(stone()));

    //Farming: patches and the crops growing in them (crops are planted from their seeds, so no block item)
    public static final RegistryObject<Block>
            ALLOTMENT = registerBlock("allotment", () -> new AllotmentBlock(soil()));
    /**
     * HOPS_PATCH and HERB_PATCH reuse AllotmentBlock with the same soil() properties as ALLOTMENT,
     * so in these lines only their registry names set them apart.
     */
    public static final RegistryObject<Block>
            HOPS_PATCH = registerBlock("hops_patch", () -> new AllotmentBlock(soil()));
    public static final RegistryObject<Block>
            HERB_PATCH = registerBlock("herb_patch", () -> new AllotmentBlock(soil()));
    /**
     * Crops use BLOCKS.register directly, skipping registerBlock, so no item of the same name is
     * created for them.
     */
    public static final RegistryObject<Block>
            ALLOTMENT_POTATO = BLOCKS.register("allotment_potato", () -> new AllotmentPotatoBlock(plant()));
    public static final RegistryObject<Block>
            BARLEY_CROP = BLOCKS.register("barley_crop", () -> new BarleyCropBlock(plant()));
    public static final RegistryObject<Block>
            CABBAGE_CROP = BLOCKS.register("cabbage_crop", () -> new CabbageCropBlock(plant()));
    public static final RegistryObject<Block>
            GUAM_CROP = BLOCKS.register("guam_crop", () -> new GuamCropBlock(plant()));
    public static final RegistryObject<Block>
            ONION_CROP = BLOCKS.register("onion_crop", () -> new OnionCropBlock(plant()));

    //Plants (ItemInit already has the "flax" and "red_spiders_eggs" items, so these blocks have no block item)
    public static final RegistryObject<Block>
            FLAX = BLOCKS.register("flax", () -> new FlaxBlock(plant()));
    /**
     * Both plant blocks use plant() properties, like the crops above.
     */
    public static final RegistryObject<Block>
            RED_SPIDERS_EGGS = BLOCKS.register("red_spiders_eggs", () -> new RedSpidersEggsBlock(plant()));

    //Woodcutting
    public static final RegistryObject<Block>
            NORMAL_TREE_LOG = registerBlock("normal_tree_log", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));
    /**
     * The sapling gets a block item through registerBlock, unlike the crops, and its own
     * NormalTreeGrower when the supplier runs. The third argument is a lambda, so Blocks.f_50440_
     * is read only when NormalSaplingBlock calls it. The log above builds its properties inline
     * from the same block that wood() copies.
     */
    public static final RegistryObject<Block>
            NORMAL_TREE_SAPLING = registerBlock("normal_tree_sapling",
            () -> new NormalSaplingBlock(new NormalTreeGrower(), plant(), () -> Blocks.f_50440_));

    //Crafting stations
    public static final RegistryObject<Block>
            SPINNING_WHEEL = registerBlock("spinning_wheel", () -> new SpinningWheelBlock(wood()));
    /**
     * MOLD_PRESS uses stone() while the other two stations use wood(); BlockEntityInit binds each
     * station's block entity to these fields.
     */
    public static final RegistryObject<Block>
            MOLD_PRESS = registerBlock("mold_press", () -> new MoldPressBlock(stone()));
    /**
     * The block is registered as sewing_hoop and built from SewingKitBlock, while BlockEntityInit
     * registers its block entity type as sewing_kit; all three names refer to one station.
     */
    public static final RegistryObject<Block>
            SEWING_HOOP = registerBlock("sewing_hoop", () -> new SewingKitBlock(wood()));

    //Smithing furnaces
    public static final RegistryObject<Block>
            SMITHING_FURNACE = registerBlock("smithing_furnace", () -> new SmithingFurnaceBlock(stone()));
    /**
     * All five furnace fields are read by BlockEntityInit's suppliers, which call get only when
     * block entity types register, after blocks.
     */
    public static final RegistryObject<Block>
            GOLD_SMITHING_FURNACE = registerBlock("gold_smithing_furnace", () -> new GoldSmithingFurnaceBlock(stone()));
    public static final RegistryObject<Block>
            SILVER_SMITHING_FURNACE = registerBlock("silver_smithing_furnace", () -> new SilverSmithingFurnaceBlock(stone()));
    public static final RegistryObject<Block>
            STEEL_ALLOY_FURNACE = registerBlock("steel_alloy_furnace", () -> new SteelAlloyFurnaceBlock(stone()));
    public static final RegistryObject<Block>
            ADAMANTITE_ALLOY_FURNACE = registerBlock("adamantite_alloy_furnace", () -> new AdamantiteAlloyFurnaceBlock(stone()));

    //Registers the block and a block item of the same name
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The block is queued first, so toReturn exists for the item supplier below to capture.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The item supplier calls toReturn.get() only when items register, which comes after
        // blocks, so the block already exists; the item shares the block's name and gets default
        // Item.Properties.
        ItemInit.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        // Only the block's RegistryObject is returned; the item's RegistryObject is not kept here.
        return toReturn;
    }

    /**
     * Used by 35 blocks: every rock, cave ore and runecrafting block, the mold press and all five
     * furnaces, with one call per block.
     */
    private static BlockBehaviour.Properties stone() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50069_); // copies stone
    }

    /**
     * Used only by the three patch blocks.
     */
    private static BlockBehaviour.Properties soil() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50093_); // copies farmland
    }

    /**
     * Used by the five crops, flax, the red spiders' eggs and the sapling.
     */
    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_50440_).m_60977_(); // copies grass block, random ticks
    }

    /**
     * Used by the spinning wheel and the sewing hoop; the log builds the same copy inline.
     */
    private static BlockBehaviour.Properties wood() {
        return BlockBehaviour.Properties.m_60926_(Blocks.f_49999_); // copies oak log
    }

    /**
     * A tag key only names a tag; which blocks belong to it comes from the tag data loaded with
     * the game's data, not from this class.
     */
    public static class Tags {
        public static final TagKey<Block> NEEDS_BRONZE_TOOL = tag("needs_bronze_tool");
        public static final TagKey<Block> NEEDS_BLURITE_TOOL = tag("needs_blurite_tool");

        /**
         * Both keys share the runicages namespace, so needs_bronze_tool resolves to
         * runicages:needs_bronze_tool.
         */
        private static TagKey<Block> tag(String name) {
            return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("runicages", name));
        }
    }
}
