// Stand-in for Minecraft's Block: a kind of block with its states, its default state, its item and the player hooks.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultBlockState;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** A box in sixteenths of a block. */
    public static VoxelShape m_49796_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { // box
        return Shapes.m_83048_(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Drops the stack as an item entity near the middle of the block (server side). */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { // popResource
        // Unlike the game, the doTileDrops game rule is not checked, so drops happen even when it
        // is off.
        if (level.m_5776_() || stack.m_41619_()) {
            return;
        }
        RandomSource random = level.m_213780_();
        double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.5 + (random.m_188500_() - 0.5) * 0.5 - 0.125;
        double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.5;
        // No pickup delay is set on the item, unlike the game.
        level.m_7967_(new ItemEntity(level, x, y, z, stack));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { // createBlockStateDefinition
    }

    protected final void m_49959_(BlockState state) { // registerDefaultState
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() { // defaultBlockState
        return defaultBlockState;
    }

    public StateDefinition<Block, BlockState> m_49965_() { // getStateDefinition
        return f_49792_;
    }

    public BlockState m_5573_(BlockPlaceContext context) { // getStateForPlacement
        return m_49966_();
    }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) { // appendHoverText
    }

    /** Forge: the player broke this block; by default it becomes the fluid that was in it (air when none). */
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        return level.m_7731_(pos, fluid.createLegacyBlock(), level.m_5776_() ? 11 : 3);
    }

    /** The item with this block's id, else air. */
    @Override
    public Item m_5456_() { // asItem
        if (item == null) {
            // The item is matched by id in the item registry, unlike the game's block-to-item map.
            // Air is not cached, so an item registered later is still found.
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
            item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
            if (item == null) {
                return Items.f_41852_;
            }
        }
        return item;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
