/*
 * Curio amulet that hooks block right-clicks through a static Forge handler registered by the
 * class annotation. When the modernrs config value is on, the amulet is worn and the clicked block
 * matches, a random roll may raise the held stack's count by one. Each successful roll also costs
 * the amulet one point through m_41622_. The item also adds a tooltip line and is always dropped
 * on death.
 */
package com.garnerel.runicages.items.magic.enchanted.opal;

import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "runicages")
public class AmuletOfBountifulHarvestItem extends Item implements ICurioItem {

    public AmuletOfBountifulHarvestItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(10));
    }

    @SubscribeEvent
    public static void farming(PlayerInteractEvent.RightClickBlock event) {
        // The whole effect is gated by the modernrs config value; when it is false, the handler
        // returns without doing anything.
        if(RunicAgesConfig.modernrs.get()) {
            Player player = event.getEntity();
            BlockPos pos = event.getPos();
            Level level = player.m_9236_();
            Block block = level.m_8055_(pos).m_60734_();
            // The stack is read from whichever hand fired the event, so clicks with either hand
            // are checked.
            ItemStack handstack = player.m_21120_(event.getHand());

            @NotNull
            ItemStack stack = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.AMULET_OF_BOUNTIFUL_HARVEST.get(), event.getEntity()).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
            if (!stack.m_41619_()) {

                // It acts only where m_5776_() is false, only on block f_50093_, and only if the
                // block at pos.m_7494_() is f_50016_.
                if (!level.m_5776_() && block ==  Blocks.f_50093_ && level.m_8055_(pos.m_7494_()).m_60734_() == Blocks.f_50016_) {
                    Random rand = new Random();
                    // nextInt(100) returns 0 to 99, and the test below passes for 0 through 5.
                    // That is six of the hundred values, so each qualifying click has a 6% chance
                    // of success.
                    int chance = rand.nextInt(100);

                    if (chance <= 5) {

                        // Only these six held items are topped up. The count is raised by one on
                        // the held stack itself, for example from 12 to 13.
                        if(handstack.m_41720_() == Items.f_42404_ || handstack.m_41720_() == Items.f_42578_ || handstack.m_41720_() == Items.f_42577_ || handstack.m_41720_() == Items.f_42733_ || handstack.m_41720_() == Items.f_42619_
                        || handstack.m_41720_() == Items.f_42620_) {
                            handstack.m_41764_(handstack.m_41613_()+1);
                        }

                        // The amulet is charged on every successful roll, even when the held item
                        // is not one of the six; the callback passes MAINHAND to m_21166_ on the
                        // player.
                        stack.m_41622_(1, event.getEntity(), (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
                    }

                }
            }

        }

    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        tooltip.add(Component.m_237113_("Wearing this amulet gives a chance to save seeds when farming."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Called to determine if the curio drops when the wearer dies.
     */
    @NotNull
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        // This returns ALWAYS_DROP whatever the arguments, so Curios drops the amulet on every
        // death.
        return ICurio.DropRule.ALWAYS_DROP ;
    }


}
