// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its data name (and water), registered under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_60966_())); // AIR
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F))); // STONE
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F))); // GRASS_BLOCK
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F))); // DIRT
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F))); // SAND
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(0.5F))); // RED_SAND
    public static final Block f_50352_ = register("terracotta", new Block(Properties.m_284310_().m_60999_().m_60913_(1.25F, 4.2F))); // TERRACOTTA
    public static final Block f_50353_ = register("coal_block", new Block(Properties.m_284310_().m_60999_().m_60913_(5.0F, 6.0F))); // COAL_BLOCK
    public static final Block f_50126_ = register("ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60955_())); // ICE
    public static final Block f_50127_ = register("snow_block", new Block(Properties.m_284310_().m_60999_().m_60978_(0.2F))); // SNOW_BLOCK
    public static final Block f_152499_ = register("powder_snow", new Block(Properties.m_284310_().m_60978_(0.25F).m_60910_())); // POWDER_SNOW
    public static final Block f_152537_ = register("dripstone_block", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 1.0F))); // DRIPSTONE_BLOCK
    public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_().m_60910_().m_60999_().m_60978_(4.0F))); // COBWEB
    public static final Block f_50624_ = register("lectern", new Block(Properties.m_284310_().m_60978_(2.5F).m_60955_())); // LECTERN
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_().m_60978_(0.6F))); // FARMLAND
    public static final Block f_49999_ = register("oak_log", log()); // OAK_LOG
    public static final Block f_50000_ = register("spruce_log", log()); // SPRUCE_LOG
    public static final Block f_50001_ = register("birch_log", log()); // BIRCH_LOG
    public static final Block f_50002_ = register("jungle_log", log()); // JUNGLE_LOG
    public static final Block f_50003_ = register("acacia_log", log()); // ACACIA_LOG
    public static final Block f_50004_ = register("dark_oak_log", log()); // DARK_OAK_LOG
    public static final Block f_220832_ = register("mangrove_log", log()); // MANGROVE_LOG
    public static final Block f_50006_ = register("stripped_birch_log", log()); // STRIPPED_BIRCH_LOG
    public static final Block f_50011_ = register("oak_wood", log()); // OAK_WOOD
    public static final Block f_50012_ = register("spruce_wood", log()); // SPRUCE_WOOD
    public static final Block f_50014_ = register("jungle_wood", log()); // JUNGLE_WOOD
    public static final Block f_50015_ = register("acacia_wood", log()); // ACACIA_WOOD
    public static final Block f_50043_ = register("dark_oak_wood", log()); // DARK_OAK_WOOD
    public static final Block f_220836_ = register("mangrove_wood", log()); // MANGROVE_WOOD
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_())); // OAK_LEAVES
    public static final Block WATER = register("water", new LiquidBlock(() -> Fluids.WATER, Properties.m_284310_().m_60910_().m_60978_(100.0F)));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.m_284310_().m_60910_().m_60966_())); // planted by wheat seeds

    /**
     * Unlike the game, where logs and wood are rotated pillar blocks with an axis state, these are
     * plain blocks with no states, so they have no axis to set or read.
     */
    private static Block log() {
        return new Block(Properties.m_284310_().m_60978_(2.0F));
    }

    /** The block, and with it its block item (air, liquids and crops have none), as the game registers them from the start. */
    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        if (!id.equals("air") && !(block instanceof LiquidBlock) && !(block instanceof CropBlock)) {
            ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), new BlockItem(block, new Item.Properties()));
        }
        return block;
    }

    /** Farmland: soil with a moisture level (0 dry to 7 wet). */
    private static class FarmBlock extends Block {
        FarmBlock(Properties properties) {
            super(properties);
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            // Unlike the game's farmland, which gains or loses moisture on random ticks and turns
            // to dirt when trampled, this one only holds the moisture property, so its moisture
            // changes only when code sets it.
            builder.m_61104_(BlockStateProperties.f_61423_);
        }
    }
}
