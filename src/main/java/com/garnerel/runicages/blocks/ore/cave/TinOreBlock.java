/*
 * Adds extra drops, experience and a tooltip to a tin ore block broken by a player. When the
 * player has the mining capability and their level and held tool qualify, onDestroyedByPlayer does
 * several things. It may roll a rare gem from the gem_drops tag and spawns one to four tin ore
 * item entities at the block. When the modernrs config is on, it can also trade a tin stone spirit
 * for a tin ore item. It then grants 17 mining XP and calls the client level update. The parent
 * destroy logic runs after all of this whether or not the extras happened.
 */
package com.garnerel.runicages.blocks.ore.cave;

import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

public class TinOreBlock extends Block {
    public TinOreBlock(Properties p_49795_) {
        super(p_49795_);
    }

    /**
     * The tooltip line is picked from the modernrs config value each time the tooltip is built,
     * and super then appends whatever the parent adds.
     */
    @Override
    public void m_5871_(ItemStack p_49816_, @Nullable BlockGetter p_49817_, List<Component> tooltip, TooltipFlag p_49819_) {
        if(RunicAgesConfig.modernrs.get()) {
            tooltip.add(Component.m_237113_("This ore contains tin."));
        }
        else
        {
            tooltip.add(Component.m_237113_("A rocky outcrop."));
        }
        super.m_5871_(p_49816_, p_49817_, tooltip, p_49819_);
    }

    /**
     * Item tag runicages:gem_drops that the gem roll picks from; it must hold at least one item,
     * because the Optional from getRandomElement is unwrapped with .get().
     */
    public static final TagKey<Item> GEM_DROPS = ItemTags.create(new ResourceLocation("runicages", "gem_drops"));

    /**
     * Holds the latest gem roll. As an instance field it is shared by every break handled through
     * this block instance and is overwritten on each qualifying break, and it is read only right
     * after being set.
     */
    public int gemchance;

    @Override
    public boolean onDestroyedByPlayer(BlockState blockState, Level world, BlockPos pos, Player p_60562_, boolean p_60563_, FluidState p_60564_) {
        ItemStack pickaxestack = p_60562_.m_6844_(EquipmentSlot.MAINHAND);
        // Everything inside runs only when the player has the mining capability; without it the
        // block breaks with just the parent behaviour.
        p_60562_.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(h -> {
            if (h.getMiningLevel() >= 1)
            {
                // Extra drops need mining level above 1 with BRONZE_PICKAXE, or above 10 with
                // Items.f_42385_. For example, level 1 with a bronze pickaxe passes the outer
                // check but fails here, so no drops or XP are given.
                if ((h.getMiningLevel() > 1 && pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get())
                        ||
                        (h.getMiningLevel() > 10 && pickaxestack.m_41720_()==Items.f_42385_))
                {
                    Random rand = new Random();
                    // Looks up an equipped RING_OF_LUCK through Curios and takes the ItemStack
                    // from the triple's right side, falling back to ItemStack.f_41583_ when none
                    // is worn.
                    ItemStack ring_of_luck = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), p_60562_).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
                    // With the ring the roll is 0..85, so a gem drops on 1 break in 86; without it
                    // the roll is 0..127, so 1 in 128.
                    if(!ring_of_luck.m_41619_()) {
                          gemchance = rand.nextInt(86);
                        }
                    else
                    {
                        gemchance = rand.nextInt(128);
                    }
                    // The gem stack and its entity are built on every qualifying break, but only
                    // spawned when gemchance is 0.
                    ItemStack GEM = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(GEM_DROPS).getRandomElement(p_60562_.m_9236_().m_213780_()).get());
                    ItemEntity gemdrop = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), GEM);
                    if(gemchance == 0) {
                        world.m_7967_(gemdrop);
                    }
                    // chance is 2..5, and the branches below spawn chance minus one ore entities.
                    // For example, nextInt returning 1 gives chance 3, which spawns ore1 and ore2.
                    int chance = rand.nextInt(4) + 2;

                    // Each drop gets its own stack so picking one up does not empty the others
                    ItemStack orestack = new ItemStack(ItemInit.TIN_ORE.get());
                    ItemEntity ore1 = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                    ItemEntity ore2 = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                    ItemEntity ore3 = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                    ItemEntity ore4 = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                    ItemEntity ore5 = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());

                    if(chance == 2) {
                        world.m_7967_(ore1);
                    }
                    if(chance == 3) {
                        world.m_7967_(ore1);
                        world.m_7967_(ore2);
                    }
                    if(chance == 4) {
                        world.m_7967_(ore1);
                        world.m_7967_(ore2);
                        world.m_7967_(ore3);
                    }
                    if(chance == 5) {
                        world.m_7967_(ore1);
                        world.m_7967_(ore2);
                        world.m_7967_(ore3);
                        world.m_7967_(ore4);
                    }
                    // With modernrs on, the first TIN_STONE_SPIRIT stack found in f_35974_ pays
                    // for one extra TIN_ORE item handed straight to the player. One spirit is
                    // taken from that stack, and the break stops the search, so at most one is
                    // spent per block.
                    if(RunicAgesConfig.modernrs.get()) {
                        for(ItemStack cost : p_60562_.m_150109_().f_35974_) {
                            if(cost.m_41720_()== ItemInit.TIN_STONE_SPIRIT.get() && cost.m_41613_()>=1) {
                                ItemHandlerHelper.giveItemToPlayer(p_60562_, ItemInit.TIN_ORE.get().m_7968_());
                                cost.m_41774_(1);
                                break;
                            }
                        }
                    }
                    // The XP is added before levelClientUpdate, so the client update runs after
                    // the XP change.
                    h.addMiningXP(p_60562_, 17);
                    RunicAgesMiningCapability.levelClientUpdate(p_60562_);
                }
            }
        });

        // This call sits outside the lambda, so the parent destroy behaviour and its return value
        // apply to every break, whether or not the extras ran.
        return super.onDestroyedByPlayer(blockState, world, pos, p_60562_, p_60563_, p_60564_);
    }
}
