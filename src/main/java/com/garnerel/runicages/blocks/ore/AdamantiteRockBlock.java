/*
 * A horizontally facing rock that gives adamantite ore and mining XP to a player with mining level
 * 70 or more who holds either of the two accepted main-hand items. Its outline is built once from
 * 37 small boxes, turned for every direction with RunicAgesMain.calculateShapes and stored in a
 * static map that the shape query reads by FACING. On each use where world.f_46443_ is false, it
 * may drop a gem from the gem_drops tag and rolls for the ore against a bonus that grows with
 * mining level. When the modernrs config option is off, it may also swap itself for a depleted
 * rock. It stands only on the six blocks listed in mayPlaceOn, and its tooltip text also follows
 * modernrs.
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

public class AdamantiteRockBlock extends HorizontalDirectionalBlock {
    public AdamantiteRockBlock(Properties properties) {
        super(properties);
        // Both static fields are set when the class is initialised, before any constructor runs,
        // so SHAPE is ready here even though it is declared further down. Each new block object
        // refills the same static map.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    protected void runCalculation(VoxelShape shape) {
        for (Direction direction : Direction.values()) {
            // All six Direction values get an entry, so the shape query finds one for any FACING
            // value.
            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, shape));
        }
    }

    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState p_60555_, BlockGetter p_60556_, BlockPos p_60557_,
                               CollisionContext p_60558_) {
        // Reads the precomputed shape for the state's facing, so no shape is built per call.
        return SHAPES.get(p_60555_.m_61143_(f_54117_));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    /**
     * Thirty-seven boxes are merged two at a time with Shapes.m_83113_ and BooleanOp.f_82695_.
     * NORTH takes zero turns in calculateShapes, so this shape is used unchanged for a rock facing
     * NORTH.
     */
    private static final Optional<VoxelShape> SHAPE = Stream.of(
            Block.m_49796_(11.0, 0.0, 4.0, 13.0, 2.0, 10.0),
            Block.m_49796_(12.0, 2.0, 4.0, 13.0, 3.0, 10.0),
            Block.m_49796_(11.0, 2.0, 4.0, 12.0, 3.0, 9.0),
            Block.m_49796_(3.0, 0, 4.0, 11.0, 3.0, 12.0),
            Block.m_49796_(3.0, 0, 3.0, 10.0, 3.0, 4.0),
            Block.m_49796_(5.0, 4.0, 4.0, 8.0, 5.0, 5.0),
            Block.m_49796_(5.0, 3.0, 4.0, 6.0, 4.0, 5.0),
            Block.m_49796_(7.0, 5.0, 4.0, 8.0, 6.0, 5.0),
            Block.m_49796_(4.0, 3.0, 4.0, 5.0, 6.0, 11.0),
            Block.m_49796_(6.0, 3.0, 4.0, 7.0, 4.0, 11.0),
            Block.m_49796_(7.0, 3.0, 4.0, 8.0, 4.0, 11.0),
            Block.m_49796_(5.0, 5.0, 4.0, 6.0, 6.0, 11.0),
            Block.m_49796_(6.0, 5.0, 4.0, 7.0, 6.0, 11.0),
            Block.m_49796_(8.0, 3.0, 4.0, 9.0, 6.0, 11.0),
            Block.m_49796_(9.0, 3.0, 4.0, 10.0, 6.0, 10.0),
            Block.m_49796_(5.0, 6.0, 5.0, 8.0, 7.0, 10.0),
            Block.m_49796_(8.0, 6.0, 5.0, 9.0, 7.0, 9.0),
            Block.m_49796_(10.0, 3.0, 6.0, 12.0, 5.0, 8.0),
            Block.m_49796_(4.0, 0.0, 12.0, 10.0, 2.0, 13.0),
            Block.m_49796_(5.0, 2.0, 12.0, 10.0, 3.0, 13.0),
            Block.m_49796_(11.0, 0.0, 10.0, 12.0, 1.0, 11.0),
            Block.m_49796_(11.0, 1.0, 10.0, 12.0, 2.0, 11.0),
            Block.m_49796_(9.0, 3.0, 10.0, 10.0, 4.0, 11.0),
            Block.m_49796_(9.0, 4.0, 10.0, 10.0, 5.0, 11.0),
            Block.m_49796_(9.0, 5.0, 10.0, 10.0, 6.0, 11.0),
            Block.m_49796_(4.0, 2.0, 12.0, 5.0, 3.0, 13.0),
            Block.m_49796_(5.0, 3.0, 10.0, 6.0, 4.0, 12.0),
            Block.m_49796_(5.0, 4.0, 10.0, 6.0, 5.0, 11.0),
            Block.m_49796_(6.0, 4.0, 10.0, 7.0, 5.0, 11.0),
            Block.m_49796_(7.0, 4.0, 10.0, 8.0, 5.0, 11.0),
            Block.m_49796_(8.0, 6.0, 9.0, 9.0, 7.0, 10.0),
            Block.m_49796_(7.0, 5.0, 10.0, 8.0, 6.0, 11.0),
            Block.m_49796_(10.0, 3.0, 5.0, 11.0, 4.0, 6.0),
            Block.m_49796_(10.0, 5.0, 6.0, 11.0, 6.0, 7.0),
            Block.m_49796_(10.0, 0.0, 3.0, 11.0, 1.0, 4.0),
            Block.m_49796_(10.0, 1.0, 3.0, 11.0, 2.0, 4.0),
            Block.m_49796_(11.0, 2.0, 9.0, 12.0, 3.0, 10.0)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_));

    @Override
    public void m_5871_(ItemStack p_40572_, @Nullable BlockGetter p_40573_, List<Component> p_40574_,
                                TooltipFlag p_40575_) {
        // With modernrs on, the tooltip names the ore; otherwise it gives only a plain
        // description.
        if(RunicAgesConfig.modernrs.get() == true){
            p_40574_.add(Component.m_237113_("This rock contains adamantite."));
        }   else {
            p_40574_.add(Component.m_237113_("A rocky outcrop."));

        }
        super.m_5871_(p_40572_, p_40573_, p_40574_, p_40575_);
    }

    protected boolean mayPlaceOn(BlockState p_51044_, BlockGetter p_51045_, BlockPos p_51046_) {
        // Placement is allowed only on the six listed vanilla blocks.
        return p_51044_.m_60713_(Blocks.f_49992_) || p_51044_.m_60713_(Blocks.f_49993_) || p_51044_.m_60713_(Blocks.f_50493_) || p_51044_.m_60713_(Blocks.f_50440_) || p_51044_.m_60713_(Blocks.f_50069_) || p_51044_.m_60713_(Blocks.f_50352_);
    }

    public boolean m_7898_(BlockState p_51036_, LevelReader p_51037_, BlockPos p_51038_) {
        // Only the block at p_51038_.m_7495_() is tested, through mayPlaceOn.
        BlockPos blockpos = p_51038_.m_7495_();
        return this.mayPlaceOn(p_51037_.m_8055_(blockpos), p_51037_, blockpos);
    }

    /**
     * Item tag runicages:gem_drops; a gem is drawn from it on every use that reaches the mining
     * rolls, whether or not that gem is spawned.
     */
    public static final TagKey<Item> GEM_DROPS = ItemTags.create(new ResourceLocation("runicages", "gem_drops"));
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // The main-hand stack decides both the mining check and the return value at the end.
        ItemStack pickaxestack = player.m_6844_(EquipmentSlot.MAINHAND);

        // The message shown when player.m_6047_() is true does not end the use; the mining below
        // still runs on the same click.
        if (player.m_6047_()) {
            if (!world.f_46443_) {
                player.m_213846_(Component.m_237113_("This rock contains adamantite."));
            }
        }

        // If the player lacks either the extra-data or the mining capability, nothing below
        // happens and only the return value applies.
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> {

            player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(h -> {

                    // When m_36062_() returns -1, mining is blocked with a message before any roll
                    // is made.
                    if(!world.f_46443_ && player.m_150109_().m_36062_() == -1){
                        player.m_213846_(Component.m_237113_("Your inventory is too full to mine any more ore."));
                    } else {
                        if(!world.f_46443_) {
                            // Mining goes ahead only at mining level 70 or more and with
                            // BRONZE_PICKAXE or Items.f_42385_ in the main hand; below 70 the
                            // click does nothing here.
                            if(h.getMiningLevel() >= 70 && ((h.getMiningLevel() > 1 && pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get()) || (h.getMiningLevel() > 10 && pickaxestack.m_41720_() == Items.f_42385_))){

                                // A new Random is made on each use for the gem, ore and depletion
                                // rolls.
                                Random rand = new Random();

                                ItemStack ring_of_luck =
                                        CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

                                // nextInt(86) gives 0 to 85, so the gem chance is 1 in 86 with the
                                // ring of luck equipped as a curio, against 1 in 128 without it.
                                if (!ring_of_luck.m_41619_()) {
                                    gemchance = rand.nextInt(86);
                                } else {
                                    gemchance = rand.nextInt(128);
                                }

                                // The tag element is picked with the level's random source rather
                                // than rand; an empty gem_drops tag makes the Optional's get()
                                // throw NoSuchElementException.
                                ItemStack gem = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(GEM_DROPS).getRandomElement(player.m_9236_().m_213780_()).get());

                                // The gem entity is built every time but is only added to the
                                // world when gemchance is 0.
                                ItemEntity gemdrop = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), gem);

                                if(gemchance == 0) {
                                    world.m_7967_(gemdrop);

                                }

                                // dropchance and roll each range from 0 to 100 inclusive, since
                                // nextInt(101) excludes 101.
                                int dropchance = rand.nextInt(100 + 1);

                                // The bonus added to dropchance grows with level: level 70 gives
                                // round(54.964) = 55, and level 99 gives round(77.7348) = 78.
                                int bonus = (int) Math.round(h.getMiningLevel() * 0.7852);

                                int roll = rand.nextInt(100 + 1);

                            if(h.getMiningLevel() <= 3) {

                                if (dropchance > roll) {
                                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.ADAMANTITE_ORE.get().m_7968_());
                                    h.addMiningXP(player, 95);
                                    ed.addxptotalxp(95);
                                    RunicAgesMiningCapability.levelClientUpdate(player);
                                    player.m_5661_(Component.m_237113_("You have gained XP: " + h.getMiningXP()), false);
                                    int deplete = rand.nextInt(4);
                                    if(deplete > 1){
                                        if(RunicAgesConfig.modernrs.get() == false) {
                                            world.m_7731_(pos, SpecialBlockInit.DEPLETED_ADAMANTITE_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
                                            player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                                        }
                                    }
                                    }
                            }
                            // The ore is given when dropchance + bonus beats roll, so at level 70
                            // a roll fails only when it exceeds dropchance by 55 or more.
                            if(h.getMiningLevel() >= 4) {
                                if (dropchance + bonus > roll) {
                                        // giveItemToPlayer hands over the ore, and 95 XP goes to
                                        // both mining and the total. The message shows
                                        // h.getMiningXP(), the running mining total, not the 95
                                        // just gained.
                                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.ADAMANTITE_ORE.get().m_7968_());
                                    h.addMiningXP(player, 95);
                                    ed.addxptotalxp(95);
                                    RunicAgesMiningCapability.levelClientUpdate(player);
                                        player.m_5661_(Component.m_237113_("You have gained XP: " + h.getMiningXP()), false);
                                        // nextInt(4) gives 0 to 3 and only 2 and 3 pass, so half
                                        // of successful mines deplete the rock, and only with
                                        // modernrs off.
                                        int deplete = rand.nextInt(4);
                                        if(deplete > 1){
                                            if(RunicAgesConfig.modernrs.get() == false) {
                                                // The depleted rock keeps this rock's FACING, so it
                                                // stays turned the same way.
                                                world.m_7731_(pos, SpecialBlockInit.DEPLETED_ADAMANTITE_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
                                                player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }

            });
        });

        // Holding either accepted item returns InteractionResult.m_19078_ for the side, whatever
        // happened above; any other item falls back to super.m_6227_.
        return pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get() || pickaxestack.m_41720_() == Items.f_42385_
                ? InteractionResult.m_19078_(world.m_5776_()) : super.m_6227_(state, world, pos, player, hand, result);
    }

    /**
     * Written by the gem roll and read right after it. As a field on the block object, it is
     * shared by every rock of this block rather than kept per position.
     */
    public int gemchance;

}
