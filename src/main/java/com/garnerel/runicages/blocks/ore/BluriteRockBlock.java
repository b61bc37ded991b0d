/*
 * Defines a rock block that faces a horizontal direction, with a fixed shape stored per direction,
 * a tooltip that depends on the modernrs config, and a placement check on the block below. Its use
 * handler reads two player capabilities. For a player with mining level 10 or more holding one of
 * two pickaxes, it rolls a rare gem drop and an ore drop, and the ore drop gives blurite ore and
 * 17 XP. Outside modern mode, a successful ore drop can also swap the block for a depleted rock
 * that keeps the same facing.
 */
package com.garnerel.runicages.blocks.ore;

import com.garnerel.runicages.RunicAgesMain;
import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.registry.SpecialBlockInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

public class BluriteRockBlock extends HorizontalDirectionalBlock{

    public BluriteRockBlock(BlockBehaviour.Properties properties) {
        super(properties);

        // The constructor fills the static SHAPES map. Each new instance overwrites the same six
        // entries from the same SHAPE. The stream behind SHAPE is non-empty, so the Optional is
        // always present and the fallback is never used.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    protected void runCalculation(VoxelShape shape) {

        // Loops over all six Direction values, not only the horizontal ones, so every possible
        // facing value has an entry.
        for (Direction direction : Direction.values()) {

            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, shape));
        }
    }

    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the inherited f_54117_ property on top of whatever the parent class adds; the
        // shape lookup and the depleted-rock copy below both read it.
        super.m_7926_(builder);
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Looks the shape up by the state's f_54117_ value. Because the constructor stored all six
        // directions, this never returns null for a valid state.
        return SHAPES.get(state.m_61143_(f_54117_));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placed state starts from the default state, with f_54117_ taken from the placement
        // context's direction via m_122424_.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    /**
     * The shape is the union of 37 boxes on the 0–16 grid. They are folded pairwise with
     * Shapes.m_83113_ and BooleanOp.f_82695_, then rotated per direction in the constructor.
     */
    @SuppressWarnings("deprecation")
    private static final Optional<VoxelShape> SHAPE = Stream.of(
            Block.m_49796_(11, 0, 4, 13, 2, 10),
            Block.m_49796_(12, 2, 4, 13, 3, 10),
            Block.m_49796_(11, 2, 4, 12, 3, 9),
            Block.m_49796_(3, 0, 4, 11, 3, 12),
            Block.m_49796_(3, 0, 3, 10, 3, 4),
            Block.m_49796_(5, 4, 4, 8, 5, 5),
            Block.m_49796_(5, 3, 4, 6, 4, 5),
            Block.m_49796_(7, 5, 4, 8, 6, 5),
            Block.m_49796_(4, 3, 4, 5, 6, 11),
            Block.m_49796_(6, 3, 4, 7, 4, 11),
            Block.m_49796_(7, 3, 4, 8, 4, 11),
            Block.m_49796_(5, 5, 4, 6, 6, 11),
            Block.m_49796_(6, 5, 4, 7, 6, 11),
            Block.m_49796_(8, 3, 4, 9, 6, 11),
            Block.m_49796_(9, 3, 4, 10, 6, 10),
            Block.m_49796_(5, 6, 5, 8, 7, 10),
            Block.m_49796_(8, 6, 5, 9, 7, 9),
            Block.m_49796_(10, 3, 6, 12, 5, 8),
            Block.m_49796_(4, 0, 12, 10, 2, 13),
            Block.m_49796_(5, 2, 12, 10, 3, 13),
            Block.m_49796_(11, 0, 10, 12, 1, 11),
            Block.m_49796_(11, 1, 10, 12, 2, 11),
            Block.m_49796_(9, 3, 10, 10, 4, 11),
            Block.m_49796_(9, 4, 10, 10, 5, 11),
            Block.m_49796_(9, 5, 10, 10, 6, 11),
            Block.m_49796_(4, 2, 12, 5, 3, 13),
            Block.m_49796_(5, 3, 10, 6, 4, 12),
            Block.m_49796_(5, 4, 10, 6, 5, 11),
            Block.m_49796_(6, 4, 10, 7, 5, 11),
            Block.m_49796_(7, 4, 10, 8, 5, 11),
            Block.m_49796_(8, 6, 9, 9, 7, 10),
            Block.m_49796_(7, 5, 10, 8, 6, 11),
            Block.m_49796_(10, 3, 5, 11, 4, 6),
            Block.m_49796_(10, 5, 6, 11, 6, 7),
            Block.m_49796_(10, 0, 3, 11, 1, 4),
            Block.m_49796_(10, 1, 3, 11, 2, 4),
            Block.m_49796_(11, 2, 9, 12, 3, 10)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_));

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip text depends on the modernrs config value read at the moment the tooltip is
        // built.
        if (RunicAgesConfig.modernrs.get() == true) {
            tooltip.add(Component.m_237113_("This rock contains blurite."));
        }
        else {
            tooltip.add(Component.m_237113_("A rocky outcrop."));
        }
        super.m_5871_(stack, level, tooltip, flag);
    }
    //Needed to prevent placing on stairs and such

    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Accepts only the seven listed block types; any other block below, such as stairs, makes
        // placement invalid.
        return state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_50126_) || state.m_60713_(Blocks.f_50127_) || state.m_60713_(Blocks.f_152499_) || state.m_60713_(Blocks.f_49992_);
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Checks the block directly beneath pos, not the block at pos itself.
        BlockPos blockpos = pos.m_7495_();
        return mayPlaceOn(level.m_8055_(blockpos), level, blockpos);
    }

    /**
     * The gem drop item is picked at random from this item tag. The tag must hold at least one
     * item, because Optional.get throws when no element is returned.
     */
    public static final TagKey<Item> GEM_DROPS =
            ItemTags.create(new ResourceLocation("runicages", "gem_drops"));
    /**
     * This field is shared by every use of this block instance and is overwritten on each
     * qualifying roll.
     */
    public int gemchance;

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player
            player, InteractionHand hand, BlockHitResult hit) {
        // The held stack is read once here and used both for the mining gate and for the return
        // value.
        ItemStack pickaxestack = player.m_6844_(EquipmentSlot.MAINHAND);

        // The sneaking message is sent on its own and does not stop the mining logic below.
        if (player.m_6047_() && !world.f_46443_) {

            player.m_213846_(Component.m_237113_("This rock contains blurite."));

        }

        // Both capabilities must be present for any mining to happen; if either is missing, only
        // the return value below applies.
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
        player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(miningCap -> {
                        // A -1 from m_36062_ is treated as a full inventory, and the player is
                        // told instead of mining.
                        if (!world.f_46443_ && player.m_150109_().m_36062_() ==-1) {
                            player.m_213846_(Component.m_237113_("Your inventory is too full to mine any more ore."));
                }
                else {
                    // Mining level 10 is the minimum here, and the held item must be the bronze
                    // pickaxe or Items.f_42385_.
                    if (!world.f_46443_ && miningCap.getMiningLevel() >= 10 && (pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get() || pickaxestack.m_41720_() == Items.f_42385_)) {

                        Random rand = new Random();
                        /*
                        Wearing a ring of luck raises the chance of a gem drop
                         */
                        ItemStack ring_of_luck = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
                        // With the ring equipped, gemchance is drawn from 0–85, so a gem drops 1
                        // time in 86; without it, 1 time in 128.
                        if (!ring_of_luck.m_41619_()) {
                            gemchance = rand.nextInt(86);
                        } else {
                            gemchance = rand.nextInt(128);
                        }

                        ItemStack GEM = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(GEM_DROPS).getRandomElement(player.m_9236_().m_213780_()).get());

                        // The entity is placed at the block's integer corner coordinates and is
                        // only added to the world when gemchance is 0.
                        ItemEntity gemdrop = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), GEM);

                        if (gemchance == 0) {
                            world.m_7967_(gemdrop);
                        }

                        	/*
                            Roll for an ore drop; from mining level 4 on,
                            a level-based bonus is added to the drop chance.
    						*/
                        int dropchance = rand.nextInt(101);
                        // The bonus grows with level. For example, level 10 gives round(7.852) =
                        // 8, so the drop succeeds when dropchance + 8 > roll.
                        int bonus = (int) (Math.round(miningCap.getMiningLevel() * 0.7852));
                        int roll = rand.nextInt(101);
                        if (miningCap.getMiningLevel() <= 3 && dropchance > roll) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BLURITE_ORE.get().m_7968_());
                            miningCap.addMiningXP(player, 17);
                            extraData.addxptotalxp(17);
                            // The client update runs after the XP is added, so the sync carries
                            // the new values.
                            RunicAgesMiningCapability.levelClientUpdate(player);
                            player.m_5661_(Component.m_237113_("You have gained XP: " + miningCap.getMiningXP()), false);

                            /*
                            Outside modern mode the rock may deplete and
                            turn into a depleted blurite rock.
                             */
                            int deplete = rand.nextInt(4);
                            if (deplete > 1 && RunicAgesConfig.modernrs.get() == false) {
                                // The replacement copies this block's f_54117_ value, so the
                                // depleted rock faces the same way. Flag 2 is passed to m_7731_.
                                world.m_7731_(pos, SpecialBlockInit.DEPLETED_BLURITE_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
                                player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                            }
                        }
                        // This check uses the same dropchance and roll as the check above, plus
                        // the level bonus; no new draws are made.
                        if (miningCap.getMiningLevel() >= 4 && dropchance + bonus > roll) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BLURITE_ORE.get().m_7968_());
                            miningCap.addMiningXP(player, 17);
                            extraData.addxptotalxp(17);
                            RunicAgesMiningCapability.levelClientUpdate(player);
                            player.m_5661_(Component.m_237113_("You have gained XP: " + miningCap.getMiningXP()), false);
                            /*
                            Outside modern mode the rock may deplete and
                            turn into a depleted blurite rock.
                             */
                            int deplete = rand.nextInt(4);
                            if (deplete > 1 && RunicAgesConfig.modernrs.get() == false) {
                                world.m_7731_(pos, SpecialBlockInit.DEPLETED_BLURITE_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
                                player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                            }
                        }


                    }
                }
            });
        });
        // Holding either pickaxe always yields m_19078_(world.m_5776_()), whether or not anything
        // was mined. Any other item defers to the parent class.
        return pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get() || pickaxestack.m_41720_() == Items.f_42385_
                ? InteractionResult.m_19078_(world.m_5776_()) : super.m_6227_(state, world, pos, player, hand, hit);


    }

    }
