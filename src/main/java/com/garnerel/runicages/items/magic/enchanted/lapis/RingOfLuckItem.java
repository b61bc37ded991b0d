/*
 * Curio ring that gives a potion effect while worn: a static handler, registered through the class
 * annotation, looks at each ticking player for an equipped ring and applies the effect if one is
 * found. The item also adds a tooltip line and tells Curios to always drop it on death.
 */
package com.garnerel.runicages.items.magic.enchanted.lapis;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "runicages")
public class RingOfLuckItem extends Item implements ICurioItem {

    public RingOfLuckItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        tooltip.add(Component.m_237113_("An enchanted Lapis lazuli ring, this should make me more lucky."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @SubscribeEvent
    public static void ringofluck(TickEvent.PlayerTickEvent event) {

        // The ring lookup runs only for players that have the RA_EXTRADATA capability attached;
        // players without it get nothing.
        event.player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
            @NotNull
            ItemStack stack = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), event.player).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
            if(!stack.m_41619_()) {
               // This is 600 ticks, which is 30 seconds at 20 ticks per second, at amplifier 0.
               // Because it is applied again on each player tick, the timer keeps being refreshed
               // while the ring is worn and runs out about 30 seconds after the ring is removed.
               event.player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 600, 0));
            }
        });

    }

    /**
     * Called to determine if the curio drops when the wearer dies.
     */
    @NotNull
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        // All arguments are ignored, so the ring drops whatever the slot, damage source, looting
        // level or hit state.
        return ICurio.DropRule.ALWAYS_DROP ;
    }


}
