/*
 * Silver ore block with a config-dependent tooltip and a break hook for qualifying miners. A
 * player needs the mining capability, a mining level of 20 or more, and ItemInit.BRONZE_PICKAXE or
 * Items.f_42385_ in the main hand. Such a player may get a gem from the gem_drops tag and always
 * gets two to five silver ore entities. In modernrs mode one silver stone spirit from the
 * inventory also becomes one extra silver ore, and the player then earns 40 mining XP. The
 * superclass hook runs afterwards in all cases.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

public class SilverOreBlock extends Block
{
    public SilverOreBlock(BlockBehaviour.Properties properties)
    {
        super(properties);
    }

    /**
     * Uses the same modernrs flag as the spirit trade below, so the informative tooltip and the
     * trade switch on together.
     */
    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter world, List<Component> tooltip, TooltipFlag flag) {
        if (RunicAgesConfig.modernrs.get()) {
            tooltip.add(Component.m_237113_("This ore contains silver."));
        } else {
            tooltip.add(Component.m_237113_("A rocky outcrop."));
        }

        super.m_5871_(stack, world, tooltip, flag);
    }

    public static final TagKey<Item> GEM_DROPS = ItemTags.create(new ResourceLocation("runicages", "gem_drops"));

    /**
     * Overwritten by each qualifying break before use, so it carries no meaning between breaks.
     */
    public int gemchance;

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {

        ItemStack pickaxestack = player.m_6844_(EquipmentSlot.MAINHAND);

        player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(miningCapability -> {

            // The threshold is 20: a level 20 player with either tool qualifies, and a level 19
            // player does not.
            if (miningCapability.getMiningLevel() >= 20 && (pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get() || pickaxestack.m_41720_() == Items.f_42385_)) {
                Random rand = new Random();
                //Sweep player curios for our ring of luck
                ItemStack ring_of_luck = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
                // With the ring equipped the gem chance is 1/86, and otherwise 1/128.
                // findEquippedCurio falls back to ItemStack.f_41583_ when no ring is worn.
                if (!ring_of_luck.m_41619_()) {
                    gemchance = rand.nextInt(86);
                } else {
                    gemchance = rand.nextInt(128);
                }

                // Needs a non-empty gem_drops tag, since the random pick is unwrapped with get()
                // before the roll is checked.
                ItemStack GEM = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(GEM_DROPS).getRandomElement(player.m_9236_().m_213780_()).get());

                ItemEntity gemdrop = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), GEM);

                if (gemchance == 0) {

                    level.m_7967_(gemdrop);
                }

                /*Generates a value between 2-5 which then determines how many ore items to add to the drops.*/
                int chance = rand.nextInt(4) + 2;

                ItemStack orestack = new ItemStack(ItemInit.SILVER_ORE.get());
                ItemEntity ore1 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                ItemEntity ore2 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                ItemEntity ore3 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                ItemEntity ore4 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());
                ItemEntity ore5 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.m_41777_());


                // Exactly one branch runs, matching chance; each of 2, 3, 4 and 5 has probability
                // 1/4.
                if (chance == 2) {
                    level.m_7967_(ore1);
                    level.m_7967_(ore2);
                }

                if (chance == 3) {
                    level.m_7967_(ore1);
                    level.m_7967_(ore2);
                    level.m_7967_(ore3);
                }

                if (chance == 4) {
                    level.m_7967_(ore1);
                    level.m_7967_(ore2);
                    level.m_7967_(ore3);
                    level.m_7967_(ore4);
                }

                if (chance == 5) {
                    level.m_7967_(ore1);
                    level.m_7967_(ore2);
                    level.m_7967_(ore3);
                    level.m_7967_(ore4);
                    level.m_7967_(ore5);
                }

                // Walks player.m_150109_().f_35974_ in order and stops at the first
                // SILVER_STONE_SPIRIT stack whose count is at least 1, so at most one spirit is
                // used per break. Stacks of that item with a count of 0 are passed over.
                if (RunicAgesConfig.modernrs.get()) {
                    for (ItemStack cost : player.m_150109_().f_35974_) {
                        if (cost.m_41720_() == ItemInit.SILVER_STONE_SPIRIT.get()) {
                            if (!(cost.m_41613_() < 1)) {
                                // The extra ore goes straight to the player through
                                // ItemHandlerHelper, landing at their feet if the inventory has no
                                // room. It is separate from the entities dropped at the block.
                                ItemHandlerHelper.giveItemToPlayer(player, ItemInit.SILVER_ORE.get().m_7968_());
                                cost.m_41774_(1);
                                break;
                            }
                        }
                    }
                }

                // 40 XP is granted after all the drops and the spirit trade; levelClientUpdate
                // then runs with the updated value.
                miningCapability.addMiningXP(player,40);
                RunicAgesMiningCapability.levelClientUpdate(player);
            }
        });
        return super.onDestroyedByPlayer(state,level,pos,player,willHarvest,fluid);
    }
}
