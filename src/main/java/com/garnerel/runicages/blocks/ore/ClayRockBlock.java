/*
 * Defines a block with a facing that a player mines for clay by using it while holding a
 * qualifying pickaxe. Its outline is a static union of boxes, passed through
 * RunicAgesMain.calculateShapes once per direction into SHAPES, and looked up from the block's
 * f_54117_ value. When used, the server side reads the player's mining and extra-data
 * capabilities, rolls for a rare gem from a tag, and rolls for a clay drop whose odds rise with
 * mining level. A successful drop grants XP, spends bracelet charges and sends them to the client,
 * and may swap in the depleted rock.
 */
package com.garnerel.runicages.blocks.ore;

import com.garnerel.runicages.RunicAgesMain;
import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.network.ClientExtraDataPacket;
import com.garnerel.runicages.network.SimpleNetworkHandler;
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
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Carries no per-position data beyond the f_54117_ value added to the state definition below; the
 * mining odds come from the player's capabilities.
 */
public class ClayRockBlock extends HorizontalDirectionalBlock {
    public ClayRockBlock(Properties p_49795_) {
        super(p_49795_);
        // SHAPE is only empty when the stream has no boxes, so the m_83144_ fallback is never
        // reached with the boxes listed below.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    /**
     * SHAPES is static, so each construction overwrites the same entries with shapes built from
     * the same SHAPE; the last instance built decides the stored values.
     */
    protected void runCalculation(final VoxelShape shape) {
        for (final Direction direction : Direction.values()) {
            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, shape));
        }
    }
    /**
     * Filled for every Direction value, so the lookup by facing below always finds an entry once
     * any instance has been constructed.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_49915_) {
        super.m_7926_(p_49915_);
        // Adds f_54117_ to this block's state definition, which both the shape lookup and the
        // placement state depend on.
        p_49915_.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_5940_(BlockState p_49796_, BlockGetter p_49797_, BlockPos p_49798_, CollisionContext p_49799_) {
        // The state's f_54117_ value is the only input; the level, position and collision context
        // are ignored.
        return SHAPES.get(p_49796_.m_61143_(f_54117_));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext p_49820_) {
        // Placement starts from the default state and sets only f_54117_, taken from m_122424_
        // applied to the placement context's m_8125_ direction.
        return this.m_49966_().m_61124_(f_54117_, p_49820_.m_8125_().m_122424_());
    }

    /**
     * The boxes are merged pairwise left to right by reduce with Shapes.m_83113_ and
     * BooleanOp.f_82695_, giving one shape for the whole rock.
     */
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
    public void m_5871_(ItemStack p_49816_, @Nullable BlockGetter p_49817_, List<Component> p_49818_, TooltipFlag p_49819_) {
        // The tooltip line depends on the modernrs config value, and it is added before the parent
        // class adds its own lines.
        if(RunicAgesConfig.modernrs.get())
            p_49818_.add(Component.m_237113_("This rock contains clay."));
        else
            p_49818_.add(Component.m_237113_("A rocky outcrop."));
        super.m_5871_(p_49816_, p_49817_, p_49818_, p_49819_);
    }

    /**
     * Returns true only if the given state is one of the six listed Blocks; any other block gives
     * false.
     */
    protected boolean mayPlaceOn(BlockState p_51042_, BlockGetter p_51043_, BlockPos p_51044_) {
        return p_51042_.m_60713_(Blocks.f_49992_) || p_51042_.m_60713_(Blocks.f_49993_) || p_51042_.m_60713_(Blocks.f_50493_) || p_51042_.m_60713_(Blocks.f_50440_) || p_51042_.m_60713_(Blocks.f_50069_) || p_51042_.m_60713_(Blocks.f_50352_);
    }

    @Override
    public boolean m_7898_(BlockState p_51038_, LevelReader p_51039_, BlockPos p_51040_) {
        // Only the single position returned by m_7495_ is checked; the state passed in is not
        // consulted.
        BlockPos blockpos = p_51040_.m_7495_();
        return mayPlaceOn(p_51039_.m_8055_(blockpos), p_51039_, blockpos);
    }

    public static final TagKey<Item> GEM_DROPS =
            ItemTags.create(new ResourceLocation("runicages", "gem_drops"));

    /**
     * Written on each qualifying use with the latest gem roll; it holds no meaning between uses.
     */
    public int gemchance;

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack pickaxestack = player.m_6844_(EquipmentSlot.MAINHAND);
        // The sneak message runs whether or not the mining checks below pass.
        if(player.m_6047_() && !world.f_46443_) {
            player.m_213846_(Component.m_237113_("This rock contains clay."));
        }
        // Both capabilities must be present; if either is missing the lambdas never run, and only
        // the return value below has any effect.
        player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(mining -> {
            player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
        if(!world.f_46443_) {
            if (mining.getMiningLevel() >= 1) {
                // A result of -1 from m_36062_ stops mining with a message. Otherwise the else-if
                // requires mining level above 1 with BRONZE_PICKAXE, or level above 10 with
                // Items.f_42385_; since && binds tighter than ||, a level-5 player holding
                // f_42385_ gets nothing.
                if(player.m_150109_().m_36062_() == -1) {
                    player.m_213846_(Component.m_237113_("Your inventory is too full to mine any more ore."));
                }
                else if(mining.getMiningLevel() > 1 && pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get()
                        || mining.getMiningLevel() > 10 && pickaxestack.m_41720_() == Items.f_42385_) {
                    // A new Random is created on every use instead of the level's random source,
                    // which is used only to pick the gem.
                    Random rand = new Random();
                    ItemStack ring_of_luck = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
                    if(!ring_of_luck.m_41619_()) {
                        // nextInt(86) gives 0 to 85, so with the ring equipped the gem chance is 1
                        // in 86; without it, nextInt(128) makes it 1 in 128.
                        gemchance = rand.nextInt(86-0)+0;
                    }
                    else {
                        gemchance = rand.nextInt(128 - 0) + 0;
                    }
                    // The gem tag must hold at least one item, because get() on the Optional from
                    // getRandomElement throws when nothing is chosen. The entity is built on every
                    // use but spawned only on a zero roll.
                    ItemStack GEM = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(GEM_DROPS).getRandomElement(player.m_9236_().m_213780_()).get());
                    ItemEntity gemdrop = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), GEM);
                    if(gemchance == 0) {
                        world.m_7967_(gemdrop);
                    }
                    // dropchance and roll are each uniform over 0 to 100, so without a bonus,
                    // dropchance > roll wins 5050 of the 10201 pairs, about 49.5 percent.
                    int dropchance = rand.nextInt(100 - 0 + 1) + 0;//Randomly choose a number from 0-100
                    // Example: at level 4, 4 * 0.7852 = 3.14, which rounds to 3; at level 10,
                    // 7.852 rounds to 8. The result is added to dropchance only in the level 4+
                    // branch.
                    int bonus = (int) Math.round(mining.getMiningLevel() * 0.7852);
                    int roll = rand.nextInt(100 - 0 + 1) + 0;
                    // The tool check above already needs level above 1, so this branch serves only
                    // levels 2 and 3. It is exclusive with the level 4+ branch below, so a single
                    // use gives at most one clay drop.
                    if(mining.getMiningLevel() <= 3 && dropchance > roll) {
                        ItemStack clay_bracelet = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.BRACELET_OF_CLAY.get(), player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
                        // With the bracelet equipped, Items.f_42461_ is given instead of HARD_CLAY
                        // and one charge is spent. The full extra-data state is then sent to this
                        // player, with the player cast to ServerPlayer.
                        if(!clay_bracelet.m_41619_()) {
                            ItemHandlerHelper.giveItemToPlayer(player, Items.f_42461_.m_7968_());
                            extraData.decreaseclaybraceletcharges(1);
                            SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)player),
                                    new ClientExtraDataPacket(extraData.getHasHome(),
                                            extraData.getX(),
                                            extraData.getY(),
                                            extraData.getZ(),
                                            extraData.getHasToolbeltChisel(),
                                            extraData.getClayBraceletCharges(),
                                            extraData.getRecoilRingCharges(),
                                            extraData.getTotalXP(),
                                            extraData.getreceiveattackxp(),
                                            extraData.getreceivestrengthxp(),
                                            extraData.getreceivedefensexp(),
                                            extraData.getreceiverangedxp(),
                                            extraData.getreceivemagicxp(),
                                            extraData.getHasToolbeltPestleAndMortar(),
                                            extraData.getBountyCharges(), extraData.getHasToolbeltNeedle()));
                        }
                        // Exactly one of the two item grants runs, because this test is the
                        // negation of the bracelet check above.
                        if(clay_bracelet.m_41619_()) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.HARD_CLAY.get().m_7968_());
                        }
                        // Runs with or without a bracelet. When the charge count hits 0,
                        // m_41774_(1) is called on the bracelet stack and the count is reset to
                        // 35, followed by a second packet.
                        if(extraData.getClayBraceletCharges() == 0) {
                            clay_bracelet.m_41774_(1);
                            extraData.resetclaybraceletcharges(35);
                            SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)player),
                                    new ClientExtraDataPacket(extraData.getHasHome(),
                                            extraData.getX(),
                                            extraData.getY(),
                                            extraData.getZ(),
                                            extraData.getHasToolbeltChisel(),
                                            extraData.getClayBraceletCharges(),
                                            extraData.getRecoilRingCharges(),
                                            extraData.getTotalXP(),
                                            extraData.getreceiveattackxp(),
                                            extraData.getreceivestrengthxp(),
                                            extraData.getreceivedefensexp(),
                                            extraData.getreceiverangedxp(),
                                            extraData.getreceivemagicxp(),
                                            extraData.getHasToolbeltPestleAndMortar(),
                                            extraData.getBountyCharges(), extraData.getHasToolbeltNeedle()));
                        }
                        // Every successful clay drop gives 5 mining XP and 5 total XP. The chat
                        // line then shows the player's running mining XP, not the amount gained.
                        mining.addMiningXP(player, 5);
                        extraData.addxptotalxp(5);
                        RunicAgesMiningCapability.levelClientUpdate(player);
                        player.m_5661_(Component.m_237113_("You have gained XP: " + mining.getMiningXP()), false);
                        // deplete is 0 to 3, so values 2 and 3 give a 50 percent chance of
                        // depletion; depletion never happens when modernrs is on. The replacement
                        // keeps this block's f_54117_ value.
                        int deplete = rand.nextInt((3 - 0) + 1) + 0;
                        if (deplete > 1 && !RunicAgesConfig.modernrs.get()) {
                            world.m_7731_(pos, SpecialBlockInit.DEPLETED_CLAY_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
                            player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                        }
                    }
                    // Same flow as the low-level branch, with the rounded bonus added to
                    // dropchance. Example: at level 10, dropchance 40 plus bonus 8 beats a roll of
                    // 47.
                    if (mining.getMiningLevel() >= 4 && dropchance + bonus > roll) {
                        ItemStack clay_bracelet = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.BRACELET_OF_CLAY.get(), player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
                        if (!clay_bracelet.m_41619_()) {
                            ItemHandlerHelper.giveItemToPlayer(player, Items.f_42461_.m_7968_());
                            extraData.decreaseclaybraceletcharges(1);
                            // Here the client is brought up to date through
                            // RunicAgesExtraDataCapability.levelClientUpdate instead of building
                            // the packet inline.
                            RunicAgesExtraDataCapability.levelClientUpdate(player);
                        }
                        if (clay_bracelet.m_41619_()) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.HARD_CLAY.get().m_7968_());
                        }
                        // The charge reset uses the same 35-charge value as the low-level branch.
                        if (extraData.getClayBraceletCharges() == 0) {
                            clay_bracelet.m_41774_(1);
                            extraData.resetclaybraceletcharges(35);
                            RunicAgesExtraDataCapability.levelClientUpdate(player);
                        }
                        mining.addMiningXP(player, 5);
                        extraData.addxptotalxp(5);
                        RunicAgesMiningCapability.levelClientUpdate(player);
                        player.m_5661_(Component.m_237113_("You have gained XP: " + mining.getMiningXP()), false);
                        int deplete = rand.nextInt((3 - 0) + 1) + 0;
                        if (deplete > 1 && !RunicAgesConfig.modernrs.get()) {
                            world.m_7731_(pos, SpecialBlockInit.DEPLETED_CLAY_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
                            player.m_213846_(Component.m_237113_("The rock you were mining has depleted."));
                        }
                    }
                }
            }
        }
            });
        });
        // The result depends only on the held item: holding either qualifying pickaxe gives
        // m_19078_ for the side, even if the level or inventory checks failed, and any other item
        // falls through to the parent behaviour.
        return pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get() || pickaxestack.m_41720_() == Items.f_42385_
                ? InteractionResult.m_19078_(world.m_5776_()) : super.m_6227_(state, world, pos, player, hand, hit);
    }
}
