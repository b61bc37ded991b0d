/*
 * Forge listeners built on the attack, strength, defense and magic capabilities. On each player
 * tick, restrictitems moves listed vanilla items out of the main hand and armour slots when the
 * required level is not met. It puts them back into the inventory at a randomly chosen preferred
 * slot and sends a chat message. livingDamageEvent raises damage dealt by a player using magic,
 * strength and attack levels. onLivingHurt lowers damage taken by a player by defense level,
 * except for a fixed set of damage sources. skilldraintimer counts down temporary attack, defense
 * and magic boosts through per-capability timers.
 */
package com.garnerel.runicages.event;

import com.garnerel.runicages.capability.attack.RunicAgesAttackCapability;
import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;
import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.strength.RunicAgesStrengthCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

public class MeleeSkillsEventHandler {
    @SubscribeEvent
    public void restrictitems(TickEvent.PlayerTickEvent event)
    {
        // All five slot stacks are read once, before any slot is cleared, and the checks below use
        // these captured references.
        ItemStack handstack = event.player.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack headstack = event.player.m_6844_(EquipmentSlot.HEAD);
        ItemStack cheststack = event.player.m_6844_(EquipmentSlot.CHEST);
        ItemStack legstack = event.player.m_6844_(EquipmentSlot.LEGS);
        ItemStack feetstack = event.player.m_6844_(EquipmentSlot.FEET);
        event.player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(attack -> {
    // The five main-hand checks are identical apart from the item compared. With modernrs, the
    // requirement is base level plus boost of at least 10; without it, the boost is ignored.
    // Example: level 8 with boost 2 gives 10 and passes under modernrs, but fails without it.
    if (handstack.m_41720_() == Items.f_42383_)
    {
        // Slot changes and messages happen only when the level's f_46443_ flag is false.
        if(!event.player.m_9236_().f_46443_) {
            if (RunicAgesConfig.modernrs.get() && attack.getAttackLevel() + attack.getAttackBoost() < 10) {
                Random rand = new Random();
                // The value is 0 to 35 inclusive and is passed as the preferred slot argument of
                // giveItemToPlayer. A new Random is built on every trigger.
                int slotpick = rand.nextInt(36);
                // The slot is overwritten before the captured stack is handed to giveItemToPlayer,
                // so the same stack does not stay in the slot as well as going to the inventory.
                event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
            }
            // This block is the non-modernrs counterpart of the one above; the two conditions
            // never hold together.
            if (!RunicAgesConfig.modernrs.get() && attack.getAttackLevel() < 10) {
                Random rand = new Random();
                int slotpick = rand.nextInt(36);
                event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
            }
        }
    }
            if (handstack.m_41720_() == Items.f_42386_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    if (RunicAgesConfig.modernrs.get() && attack.getAttackLevel() + attack.getAttackBoost() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                    if (!RunicAgesConfig.modernrs.get() && attack.getAttackLevel() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                }
            }
            if (handstack.m_41720_() == Items.f_42385_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    if (RunicAgesConfig.modernrs.get() && attack.getAttackLevel() + attack.getAttackBoost() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                    if (!RunicAgesConfig.modernrs.get() && attack.getAttackLevel() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                }
            }

            if (handstack.m_41720_() == Items.f_42384_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    if (RunicAgesConfig.modernrs.get() && attack.getAttackLevel() + attack.getAttackBoost() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                    if (!RunicAgesConfig.modernrs.get() && attack.getAttackLevel() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                }
            }

            if (handstack.m_41720_() == Items.f_42387_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    if (RunicAgesConfig.modernrs.get() && attack.getAttackLevel() + attack.getAttackBoost() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                    if (!RunicAgesConfig.modernrs.get() && attack.getAttackLevel() < 10) {
                        Random rand = new Random();
                        int slotpick = rand.nextInt(36);
                        event.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        ItemHandlerHelper.giveItemToPlayer(event.player, handstack, slotpick);
                        event.player.m_5661_(Component.m_237113_("Level 10 Attack is required to wield this weapon."), false);
                    }
                }
            }

        });

        // Unlike the weapon checks, the armour checks use only the base defense level and ignore
        // modernrs. Each of the four slots does its own capability lookup with the same threshold
        // of 10.
        event.player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(defense -> {

            if(defense.getDefenseLevel() < 10 && headstack.m_41720_() == Items.f_42468_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    Random rand = new Random();
                    int slotpick = rand.nextInt(36);
                    event.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
                    ItemHandlerHelper.giveItemToPlayer(event.player, headstack, slotpick);
                    event.player.m_5661_(Component.m_237113_("Level 10 Defense is required to wear this."), false);
                }
            }
        });

        event.player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(defense -> {

            // The chest, legs and feet checks follow the head check exactly, each testing its own
            // captured stack against one item.
            if(defense.getDefenseLevel() < 10 && cheststack.m_41720_() == Items.f_42469_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    Random rand = new Random();
                    int slotpick = rand.nextInt(36);
                    event.player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
                    ItemHandlerHelper.giveItemToPlayer(event.player, cheststack, slotpick);
                    event.player.m_5661_(Component.m_237113_("Level 10 Defense is required to wear this."), false);
                }
            }
        });

        event.player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(defense -> {

            if(defense.getDefenseLevel() < 10 && legstack.m_41720_() == Items.f_42470_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    Random rand = new Random();
                    int slotpick = rand.nextInt(36);
                    event.player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
                    ItemHandlerHelper.giveItemToPlayer(event.player, legstack, slotpick);
                    event.player.m_5661_(Component.m_237113_("Level 10 Defense is required to wear this."), false);
                }
            }
        });

        event.player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(defense -> {

            if(defense.getDefenseLevel() < 10 && feetstack.m_41720_() == Items.f_42471_)
            {
                if(!event.player.m_9236_().f_46443_) {
                    Random rand = new Random();
                    int slotpick = rand.nextInt(36);
                    event.player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
                    ItemHandlerHelper.giveItemToPlayer(event.player, feetstack, slotpick);
                    event.player.m_5661_(Component.m_237113_("Level 10 Defense is required to wear this."), false);
                }
            }
        });

}

    @SubscribeEvent
    public void livingDamageEvent(LivingDamageEvent event) {
        // The Player test is on m_7640_, but the capabilities and held items are read from
        // m_7639_.
        if (event.getSource().m_7640_() instanceof Player) {
            event.getSource().m_7639_().getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent((h) -> {
                // The bonus is added once for every stack returned by m_6167_ that is one of the
                // three magic items, so two matching stacks add it twice. Example: amount 4 with
                // magic level 10 gives 4 + 2 = 6.
                for(ItemStack held : event.getSource().m_7639_().m_6167_())
                {
                    if (held.m_41720_() == ItemInit.STAFF.get() || held.m_41720_() == ItemInit.MAGIC_WAND.get() || held.m_41720_() == ItemInit.STAFF_OF_AIR.get()) {
                        // Math.round returns an int here, so the amount is snapped to a whole
                        // number at this step as well as at the strength step.
                        event.setAmount(Math.round((float)(event.getAmount() + 0.2 * h.getMagicLevel())));
                    }
                }
            });
            // The strength bonus applies only when both strength and attack capabilities exist,
            // and it counts the attack boost without checking modernrs. Example: amount 3,
            // strength 4, attack 1, boost 0 gives 3 + 0.4 + 0.1 = 3.5, which rounds to 4.
            event.getSource().m_7639_().getCapability(RunicAgesStrengthCapability.Provider.STRENGTH_LEVEL).ifPresent((h) -> {
                event.getSource().m_7639_().getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent((h2) -> {
                    // This runs after the magic loop, so it builds on the amount the magic bonus
                    // has already rounded.
                    event.setAmount(Math.round((float)(event.getAmount() + 0.1 * h.getStrengthLevel() + 0.1 * (h2.getAttackLevel() + h2.getAttackBoost()))));
                });
                });
        }
        }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player))
        {
            return;
        }
        // The handler returns early when m_6084_ is false, so the reduction is never applied in
        // that case.
        if (!event.getEntity().m_6084_())
        {
            return;
        }
        DamageSource src = event.getSource();
        // Each comparison uses != (reference inequality), so the reduction applies only when src
        // is a different object from all nineteen sources returned by m_269291_(). A source that
        // is equal in content but a separate instance still counts as different.
        if(src != event.getEntity().m_269291_().m_269233_()
                && src != event.getEntity().m_269291_().m_269571_()
                && src != event.getEntity().m_269291_().m_269555_()
                && src != event.getEntity().m_269291_().m_269047_()
                && src != event.getEntity().m_269291_().m_269103_(event.getEntity())
                && src != event.getEntity().m_269291_().m_268989_()
                && src != event.getEntity().m_269291_().m_269325_()
                && src != event.getEntity().m_269291_().m_269230_(event.getEntity())
                && src != event.getEntity().m_269291_().m_269387_()
                && src != event.getEntity().m_269291_().m_269354_()
                && src != event.getEntity().m_269291_().m_269063_()
                && src != event.getEntity().m_269291_().m_269064_()
                && src != event.getEntity().m_269291_().m_269341_()
                && src != event.getEntity().m_269291_().m_287287_()
                && src != event.getEntity().m_269291_().m_269483_()
                && src != event.getEntity().m_269291_().m_269564_(event.getEntity())
                && src != event.getEntity().m_269291_().m_269515_()
                && src != event.getEntity().m_269291_().m_269109_()
                && src != event.getEntity().m_269291_().m_269318_()
        ) {
            event.getEntity().getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent((h) -> {
                if (event.getEntity() instanceof Player && RunicAgesConfig.modernrs.get()) {
                    // The reduction is 0.001 per defense level and only applies under modernrs.
                    // Example: defense 50 takes 0.05 off the amount. No lower bound is applied
                    // here.
                    event.setAmount(event.getAmount() - (float) (0.001 * h.getDefenseLevel()));
                }
            });
        }
        }

    /**
     * This listener has no side or phase check, so it runs every time a PlayerTickEvent reaches
     * it.
     */
    @SubscribeEvent
    public void skilldraintimer(TickEvent.PlayerTickEvent event)
    {
        event.player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent((boost) -> {
                // The drain timer is advanced only while the boost is at least 1. When it reaches
                // 1200, one boost point is removed and the timer is set back to 0. A boost of 0
                // leaves the timer where it was.
                if (boost.getAttackBoost() >= 1) {
                    boost.incrementattackboostdraintimer(event.player, 1);
                    if (boost.getAttackBoostTimer() >= 1200) {
                        boost.subAttackBoost(event.player, 1);
                        boost.setattackboostdraintimer(0);
                    }
                }
            // The clamp runs after the drain, so a boost pushed below zero anywhere is reset to 0
            // on the next call.
            if(boost.getAttackBoost() < 0)
            {
                boost.setAttackBoost(0);
            }
        });

        // The defense and magic blocks repeat the attack logic with their own boost, timer and
        // 1200 threshold.
        event.player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent((boost) -> {
            if (boost.getDefenseBoost() >= 1) {
                boost.incrementdefenseboostdraintimer(event.player, 1);
                if (boost.getDefenseBoostTimer() >= 1200) {
                    boost.subDefenseBoost(event.player, 1);
                    boost.setdefenseboostdraintimer(0);
                }
            }
            if(boost.getDefenseBoost() < 0)
            {
                boost.setDefenseBoost(0);
            }
        });

        event.player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent((boost) -> {
            if (boost.getMagicBoost() >= 1) {
                boost.incrementmagicboostdraintimer(event.player, 1);
                if (boost.getMagicBoostTimer() >= 1200) {
                    boost.subMagicBoost(event.player, 1);
                    boost.setmagicboostdraintimer(0);
                }
            }
            if(boost.getMagicBoost() < 0)
            {
                boost.setMagicBoost(0);
            }
        });
    }

}
