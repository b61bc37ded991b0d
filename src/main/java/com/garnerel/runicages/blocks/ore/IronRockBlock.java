/*
 * Defines a small, direction-facing iron rock that players mine by using it, not by breaking it.
 * Its outline is a union of boxes, rotated once per direction into a shared map that is looked up
 * by the state's facing. Placement puts the rock's facing opposite the direction from the
 * placement context and is allowed only on six specific ground blocks. Each use on the server
 * checks the mining capability, the held tool and inventory space, then rolls for a gem, for the
 * ore with its XP and, unless the config flag is set, for turning into a depleted rock.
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

public class IronRockBlock extends HorizontalDirectionalBlock {

    public IronRockBlock(Properties properties) {

        super(properties);
        // SHAPE is empty only if its stream had no boxes, so the full-cube fallback keeps the map
        // filled. SHAPES and SHAPE are static and are set up before any constructor runs, so
        // building another instance just rewrites the same map entries.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));

    }

    /**
     * Stores one rotated copy of the shape per Direction value, including up and down, so a lookup
     * by any facing finds an entry.
     */
    protected void runCalculation(VoxelShape shape) {

        for(Direction direction : Direction.values())
        {

            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, shape));

        }

    }

    /**
     * Shared by every instance and keyed by the facing property's value.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {

        super.m_7926_(builder);
        // The facing property must be registered here, or the reads and writes of it in the shape,
        // placement and depletion code would have no property to use.
        builder.m_61104_(f_54117_);

    }

    @Override
    public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_, CollisionContext p_60558_) {

        // Returns the precomputed shape for this state's facing, so no geometry is rebuilt per
        // query.
        return SHAPES.get(p_60555_.m_61143_(f_54117_));

    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {

        // Starts from the default state and sets only the facing, using the opposite of the
        // direction the placement context reports.
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());

    }

    /**
     * Boxes are in sixteenths of a block, so every value lies from 0 to 16; reduce joins them
     * pairwise with the given boolean op into one shape.
     */
    private static final Optional<VoxelShape> SHAPE = Stream.of(Block.m_49796_(11.0D, 0.0D, 4.0D, 13.0D, 2.0D, 10.0D),
            Block.m_49796_(12.0D, 2.0D, 4.0D, 13.0D, 3.0D, 10.0D),
            Block.m_49796_(11.0D, 2.0D, 4.0D, 12.0D, 3.0D, 9.0D),
            Block.m_49796_(3.0D, 0.0D, 4.0D, 11.0D, 3.0D, 12.0D),
            Block.m_49796_(3.0D, 0.0D, 3.0D, 10.0D, 3.0D, 4.0D),
            Block.m_49796_(5.0D, 4.0D, 4.0D, 8.0D, 5.0D, 5.0D),
            Block.m_49796_(5.0D, 3.0D, 4.0D, 6.0D, 4.0D, 5.0D),
            Block.m_49796_(7.0D, 5.0D, 4.0D, 8.0D, 6.0D, 5.0D),
            Block.m_49796_(4.0D, 3.0D, 4.0D, 5.0D, 6.0D, 11.0D),
            Block.m_49796_(6.0D, 3.0D, 4.0D, 7.0D, 4.0D, 11.0D),
            Block.m_49796_(7.0D, 3.0D, 4.0D, 8.0D, 4.0D, 11.0D),
            Block.m_49796_(5.0D, 5.0D, 4.0D, 6.0D, 6.0D, 11.0D),
            Block.m_49796_(6.0D, 5.0D, 4.0D, 7.0D, 6.0D, 11.0D),
            Block.m_49796_(8.0D, 3.0D, 4.0D, 9.0D, 6.0D, 11.0D),
            Block.m_49796_(9.0D, 3.0D, 4.0D, 10.0D, 6.0D, 10.0D),
            Block.m_49796_(5.0D, 6.0D, 5.0D, 8.0D, 7.0D, 10.0D),
            Block.m_49796_(8.0D, 6.0D, 5.0D, 9.0D, 7.0D, 9.0D),
            Block.m_49796_(10.0D, 3.0D, 6.0D, 12.0D, 5.0D, 8.0D),
            Block.m_49796_(4.0D, 0.0D, 12.0D, 10.0D, 2.0D, 13.0D),
            Block.m_49796_(5.0D, 2.0D, 12.0D, 10.0D, 3.0D, 13.0D),
            Block.m_49796_(11.0D, 0.0D, 10.0D, 12.0D, 1.0D, 11.0D),
            Block.m_49796_(11.0D, 1.0D, 10.0D, 12.0D, 2.0D, 11.0D),
            Block.m_49796_(9.0D, 3.0D, 10.0D, 10.0D, 4.0D, 11.0D),
            Block.m_49796_(9.0D, 4.0D, 10.0D, 10.0D, 5.0D, 11.0D),
            Block.m_49796_(9.0D, 5.0D, 10.0D, 10.0D, 6.0D, 11.0D),
            Block.m_49796_(4.0D, 2.0D, 12.0D, 5.0D, 3.0D, 13.0D),
            Block.m_49796_(5.0D, 3.0D, 10.0D, 6.0D, 4.0D, 12.0D),
            Block.m_49796_(5.0D, 4.0D, 10.0D, 6.0D, 5.0D, 11.0D),
            Block.m_49796_(6.0D, 4.0D, 10.0D, 7.0D, 5.0D, 11.0D),
            Block.m_49796_(7.0D, 4.0D, 10.0D, 8.0D, 5.0D, 11.0D),
            Block.m_49796_(8.0D, 6.0D, 9.0D, 9.0D, 7.0D, 10.0D),
            Block.m_49796_(7.0D, 5.0D, 10.0D, 8.0D, 6.0D, 11.0D),
            Block.m_49796_(10.0D, 3.0D, 5.0D, 11.0D, 4.0D, 6.0D),
            Block.m_49796_(10.0D, 5.0D, 6.0D, 11.0D, 6.0D, 7.0D),
            Block.m_49796_(10.0D, 0.0D, 3.0D, 11.0D, 1.0D, 4.0D),
            Block.m_49796_(10.0D, 1.0D, 3.0D, 11.0D, 2.0D, 4.0D),
            Block.m_49796_(11.0D, 2.0D, 9.0D, 12.0D, 3.0D, 10.0D)).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_));

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {

        // The tooltip text depends on the modernrs config flag, which also controls the stone
        // spirit bonus and depletion in the use handler.
        if(RunicAgesConfig.modernrs.get())
        {
            pTooltipComponents.add(Component.m_237113_("This rock contains iron."));
        }

        else
        {
            pTooltipComponents.add(Component.m_237113_("A rocky outcrop."));
        }

        // The lines added above appear before anything the parent class adds.
        super.m_5871_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Support is accepted only if the state is one of the six listed blocks; any other block,
     * including air, fails.
     */
    protected boolean mayPlaceOn(BlockState p_51261_, BlockGetter p_51262_, BlockPos p_51263_) {
        return p_51261_.m_60713_(Blocks.f_49992_) || p_51261_.m_60713_(Blocks.f_49993_)
                || p_51261_.m_60713_(Blocks.f_50493_) || p_51261_.m_60713_(Blocks.f_50440_)
                || p_51261_.m_60713_(Blocks.f_50069_) || p_51261_.m_60713_(Blocks.f_50352_);
    }

    public boolean m_7898_(BlockState p_51266_, LevelReader p_51267_, BlockPos p_51268_) {
        // The placement check looks only at the block directly below, which is passed in both as
        // state and as position.
        BlockPos blockpos = p_51268_.m_7495_();
        return this.mayPlaceOn(p_51267_.m_8055_(blockpos), p_51267_, blockpos);
    }

    /**
     * The gem pool is whatever items this tag holds, resolved through the Forge item registry at
     * roll time.
     */
    public static final TagKey<Item> GEM_DROPS = ItemTags.create(new ResourceLocation("runicages", "gem_drops"));

    /**
     * A single field on the block instance, so every rock of this type writes to it on each roll
     * instead of using a local value.
     */
    public int gemchance;

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player player, InteractionHand pHand, BlockHitResult pHit) {

        //Held item, checked for a suitable pickaxe
        ItemStack pickaxestack = player.m_6844_(EquipmentSlot.MAINHAND);

        // Sneaking only adds the message and does not stop mining, and the message is sent only on
        // the server side.
        if(player.m_6047_()) {

            if(!pLevel.f_46443_) {
                player.m_213846_(Component.m_237113_("This rock contains iron."));
            }

        }

        // Mining needs both capabilities; if either is missing, nothing below runs and the method
        // goes straight to choosing its return value.
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> {

            player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(h -> {

                // A free-slot search result of -1 means no empty slot, so the player gets a
                // message and no roll is made.
                if(!pLevel.f_46443_ && player.m_150109_().m_36062_() == -1) {
                    player.m_213846_(Component.m_237113_("Your inventory is too full to mine any more ore."));
                }

                else {

                    // Needs level 10 or more, then either the bronze pickaxe, or the other listed
                    // item with a level above 10. For example, level 10 passes with the bronze
                    // pickaxe but not with the other item.
                    if (!pLevel.f_46443_ && h.getMiningLevel() >= 10 &&
                            ((h.getMiningLevel() > 1 && pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get()) ||
                            (h.getMiningLevel() > 10 && pickaxestack.m_41720_() == Items.f_42385_))) {

                        //Roll for a random gem from the gem_drops tag; a ring of luck improves the odds

                        //Give the player the ore if the mining roll is successful

                        Random rand = new Random();

                        // Looks for the ring in the player's curio slots; an empty stack stands
                        // for no ring.
                        ItemStack ring_of_luck = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

                        if (!ring_of_luck.m_41619_()) {
                            // nextInt(86) gives 0 to 85, so the gem rolls 1 in 86 with the ring
                            // and 1 in 128 without it.
                            gemchance = rand.nextInt(86);
                        } else {
                            gemchance = rand.nextInt(128);
                        }

                        //Gem drop
                        ItemStack gem = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(GEM_DROPS).getRandomElement(player.m_9236_().m_213780_()).get());

                        // The gem entity spawns at the block's integer corner coordinates, not at
                        // its centre.
                        ItemEntity gemdrop = new ItemEntity(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), gem);

                        // The gem stack and entity are built on every use, but the entity is added
                        // to the level only when the roll is exactly zero.
                        if (gemchance == 0) {
                            pLevel.m_7967_(gemdrop);
                        }

                        // dropchance and roll are each uniform over 0 to 100; success needs
                        // dropchance to be strictly greater, so ties fail.
                        int dropchance = rand.nextInt(101);
                        // The mining level scales the bonus. For example, level 10 gives 7.852,
                        // which rounds to 8, so a roll of 50 succeeds with any dropchance above
                        // 42.
                        int bonus = (int) Math.round(h.getMiningLevel() * 0.7852);

                        int roll = rand.nextInt(101);

                        //Mining level 3 and below
                        if (h.getMiningLevel() <= 3) {
                            // This branch adds no bonus; when the two draws are equal, no ore is
                            // given.
                            if (dropchance > roll) {
                                // giveItemToPlayer adds the ore to the player's inventory.
                                ItemHandlerHelper.giveItemToPlayer(player, Items.f_151050_.m_7968_());

                                //A stone spirit in the inventory is used up for one extra piece
                                if(RunicAgesConfig.modernrs.get()) {
                                    // Only the first inventory stack of iron stone spirit found is
                                    // reduced by one, and each successful roll gives just one
                                    // extra ore.
                                    for (ItemStack cost : player.m_150109_().f_35974_)
                                        if (cost.m_41720_() == ItemInit.IRON_STONE_SPIRIT.get() && cost.m_41613_() >= 1) {
                                            ItemHandlerHelper.giveItemToPlayer(player, Items.f_151050_.m_7968_());
                                            cost.m_41774_(1);
                                            break;
                                        }
                                }

                                // The same 35 XP goes to the mining skill and to the total kept by
                                // the extra-data capability, then the client is updated with the
                                // new level before the message is shown.
                                h.addMiningXP(player, 35);
                                ed.addxptotalxp(35);

                                RunicAgesMiningCapability.levelClientUpdate(player);
                                player.m_5661_(Component.m_237113_("You have gained XP: " + h.getMiningXP()), false);

                                //Random roll for rock depletion
                                int deplete = rand.nextInt(4);
                                // nextInt(4) > 1 is true for 2 or 3, so the rock depletes half the
                                // time, and only when modernrs is off.
                                if (deplete > 1 && RunicAgesConfig.modernrs.get() == false) {

                                    //Set the block to a depleted block.
                                    pLevel.m_7731_(pPos, SpecialBlockInit.DEPLETED_IRON_ROCK.get().m_49966_()
                                            .m_61124_(f_54117_, pState.m_61143_(f_54117_)), 2);
                                    // The depleted rock keeps this rock's facing, and the block
                                    // update uses flag 2.
                                    player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                                }
                            }
                        }
                        //Mining level 4 and above
                        if (h.getMiningLevel() >= 4) {
                            // Same flow as the lower-level branch, but the level bonus raises the
                            // chance of success.
                            if (dropchance + bonus > roll) {
                                ItemHandlerHelper.giveItemToPlayer(player, Items.f_151050_.m_7968_());

                                //A stone spirit in the inventory is used up for one extra piece
                                if(RunicAgesConfig.modernrs.get()) {
                                    for (ItemStack cost : player.m_150109_().f_35974_)
                                        if (cost.m_41720_() == ItemInit.IRON_STONE_SPIRIT.get() && cost.m_41613_() >= 1) {
                                            ItemHandlerHelper.giveItemToPlayer(player, Items.f_151050_.m_7968_());
                                            cost.m_41774_(1);
                                            break;
                                        }
                                }

                                h.addMiningXP(player, 35);
                                ed.addxptotalxp(35);

                                RunicAgesMiningCapability.levelClientUpdate(player);
                                player.m_5661_(Component.m_237113_("You have gained XP: " + h.getMiningXP()), false);

                                //Random roll for rock depletion
                                int deplete = rand.nextInt(4);
                                if (deplete > 1 && RunicAgesConfig.modernrs.get() == false) {

                                    //Set the block to a depleted block.
                                    pLevel.m_7731_(pPos, SpecialBlockInit.DEPLETED_IRON_ROCK.get().m_49966_()
                                            .m_61124_(f_54117_, pState.m_61143_(f_54117_)), 2);
                                    // After this swap the position holds the depleted rock, so
                                    // later uses go to that block.
                                    player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                                }
                            }
                        }
                    }
                }
            });
        });

        // When the held item is either of the two pickaxe items, the method returns the
        // side-dependent success result even if the mining checks failed; for any other item it
        // returns the parent's result.
        return pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get() || pickaxestack.m_41720_() == Items.f_42385_
                ? InteractionResult.m_19078_(pLevel.m_5776_()) : super.m_6227_(pState, pLevel, pPos, player, pHand, pHit);
    }
}
