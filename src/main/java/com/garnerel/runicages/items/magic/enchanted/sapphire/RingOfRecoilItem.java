/*
 * A ring curio that strikes back at monsters. A static Forge handler on LivingHurtEvent checks
 * whether the hurt entity wears the ring and whether the attacker is a Monster, then deals that
 * attacker a share of the damage taken. Charges live in the hurt entity's
 * RunicAgesExtraDataCapability rather than on the stack. Each reflect spends one charge, and
 * reaching zero uses up one ring and refills the count to 80.
 */
package com.garnerel.runicages.items.magic.enchanted.sapphire;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "runicages")
public class RingOfRecoilItem extends Item implements ICurioItem {

    public RingOfRecoilItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("An enchanted ring."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @SubscribeEvent
    public static void ringofrecoil(LivingHurtEvent event) {

        // An entity without the extra-data capability gets neither reflection nor charge handling.
        event.getEntity().getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(cap -> {

            RunicAgesExtraDataCapability ed = cap;

            Entity source = event.getSource().m_7640_();

            // Falls back to ItemStack.f_41583_ when no ring is equipped, so the later calls on
            // stack still have an object to act on.
            ItemStack stack = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_RECOIL.get(), event.getEntity())
                    .map(ImmutableTriple::getRight)
                    .orElse(ItemStack.f_41583_);

            // Reflect a tenth of the damage (at least 1) back to the attacking monster
            if (!stack.m_41619_() && source instanceof Monster)
            {

                // Hits under 10 reflect a flat 1, so taking 4 damage sends 1 back.
                if (event.getAmount() < 10) {
                    source.m_6469_(event.getEntity().m_269291_().m_269264_(), 1);
                }
                if (event.getAmount() >= 10) {

                    // Sends back a tenth of the damage, rounded to nearest with halves going up:
                    // 14 gives round(1.4) = 1, and 25 gives round(2.5) = 3.
                    source.m_6469_(event.getEntity().m_269291_().m_269264_(), Math.round(event.getAmount()/10f));
                }
                // One charge goes per reflect, whatever amount was sent back.
                ed.decreaserecoilringcharges(1);
                // The changed charge count is pushed to the client only when the wearer is a
                // player.
                if (event.getEntity() instanceof Player player) {
                    RunicAgesExtraDataCapability.levelClientUpdate(player);
                }
            }

            // Sits outside the reflect branch, so it runs on every hurt event for an entity with
            // the capability. At exactly zero it shrinks the found stack by one, and the reset to
            // 80 lets the next ring start full.
            if (ed.getRecoilRingCharges() == 0)
            {
                stack.m_41774_(1);
                ed.setrecoilringcharges(80);
                if (event.getEntity() instanceof Player player) {
                    RunicAgesExtraDataCapability.levelClientUpdate(player);
                }
            }
        });
    }

    @NotNull
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        // Curios drops the ring on the wearer's death no matter how the wearer died.
        return ICurio.DropRule.ALWAYS_DROP;
    }
}
