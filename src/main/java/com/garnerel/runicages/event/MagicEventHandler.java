/*
 * Handles player events for a rune-based magic system: right-clicks with a staff or wand fire
 * spell projectiles, logging in grants spell and tablet recipes by magic level, crafting
 * unenchanted tablets hands runes back, and using an item on a lectern turns runes into a finished
 * tablet plus Magic XP. Casting and tablet making both read the player's MAGIC_LEVEL capability,
 * test the inventory for runes, then take runes slot by slot before creating the result.
 * RunicAgesConfig.modernrs picks between two cost tables; the modern strike costs skip level
 * checks and mind runes, while the classic ones use level thresholds that spellsunlock reuses when
 * granting recipes. strikespells and offhandspells listen to the same right-click event and split
 * on the crouch check, so one click reaches the spell code of only one of them.
 */
package com.garnerel.runicages.event;

import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.entities.AirStrikeEntity;
import com.garnerel.runicages.entities.ConfuseEntity;
import com.garnerel.runicages.entities.EarthStrikeEntity;
import com.garnerel.runicages.entities.FireStrikeEntity;
import com.garnerel.runicages.entities.WaterStrikeEntity;
import com.garnerel.runicages.entities.WeakenEntity;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

public class MagicEventHandler {

    /**
     * Set to the Magic XP amount just before each award in maketabletatlectern and read straight
     * back for the capability calls and the chat message; no code here reads it at any other time.
     */
    int xp;

    /**
     * Non-crouching casting: each equipped strike charm whose rune and level checks pass spawns
     * its own projectile, so one click with several charms equipped and enough runes can fire
     * several strikes, in the order air, water, earth, fire. A plain staff or wand pays every rune
     * of the cost, while STAFF_OF_AIR pays no air runes.
     */
    @SubscribeEvent
    public void strikespells(PlayerInteractEvent.RightClickItem event) {
        // Only the main-hand event continues, so an off-hand right-click never casts, even with a
        // staff in the main hand.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        // findEquippedCurio yields an optional triple whose right element is the equipped charm
        // stack; orElse supplies ItemStack.f_41583_, so the variable is never null and the later
        // !m_41619_() tests alone decide whether the charm counts as equipped.
        ItemStack air_strike_spell = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.AIR_STRIKE_SPELL.get(), event.getEntity()).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

        ItemStack water_strike_spell = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.WATER_STRIKE_SPELL.get(), event.getEntity()).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

        ItemStack earth_strike_spell = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.EARTH_STRIKE_SPELL.get(), event.getEntity()).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

        // All four charms are looked up on every main-hand right-click, before the code knows
        // whether a staff is held or whether the player is crouching.
        ItemStack fire_strike_spell = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.FIRE_STRIKE_SPELL.get(), event.getEntity()).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

        // Read once, outside the capability callback; both casting sections below compare its item
        // against the staff items, so the item held when the event fires decides which section can
        // run.
        ItemStack handstack = event.getEntity().m_6844_(EquipmentSlot.MAINHAND);

        // If the player has no MAGIC_LEVEL capability, ifPresent skips the whole body and no
        // strike is cast, even in modern mode, whose strike costs never read h.
        event.getEntity().getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(h -> {

            //Strike spells are cast while not crouching

            //Spell charms
            if (!event.getEntity().m_6047_()) {
                //If either staff or wand is held
                if (((handstack.m_41720_() == ItemInit.STAFF.get()) || (handstack.m_41720_() == ItemInit.MAGIC_WAND.get()))) {

                    //Air strike
                    if (!air_strike_spell.m_41619_()) {
                        // Modern cost for air strike with a plain staff or wand: one air rune and
                        // no level requirement.
                        if ((RunicAgesConfig.modernrs.get())) {
                            // Presence is tested first, asked with a fresh default AIR_RUNE stack,
                            // so nothing is taken and no projectile spawns when the player has no
                            // air rune.
                            if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_())) {
                                // Walks the f_35974_ slots in order; the first slot whose item is
                                // AIR_RUNE and whose m_41613_() is at least 1 gets m_41774_(1),
                                // and break stops the scan so only that one slot is charged.
                                for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                        runecost2.m_41774_(1);
                                        break;
                                    }
                                }
                                // The projectile is built from the caster and the caster's level,
                                // given a fresh AIR_STRIKE_PROJECTILE stack, aimed from the
                                // caster's m_146909_ and m_146908_ values with the fixed arguments
                                // 0.0F, 1.5F and 1.0F that every projectile in this class uses,
                                // then added to the level with m_7967_.
                                AirStrikeEntity airstrike = new AirStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                airstrike.m_37446_(ItemInit.AIR_STRIKE_PROJECTILE.get().m_7968_());
                                airstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                event.getEntity().m_9236_().m_7967_(airstrike);
                            }
                        }

                        // Classic cost for air strike: magic level at least 1 plus one mind and
                        // one air rune. The two modernrs tests exclude each other, so exactly one
                        // cost branch is considered per spell per click.
                        if (!(RunicAgesConfig.modernrs.get())) {
                            if (h.getMagicLevel() >= 1) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_())) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                        // Mind is charged first in its own scan; each scan starts
                                        // again from the first slot and stops at the first match,
                                        // so the mind and air runes are taken independently of
                                        // each other.
                                        for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                runecost1.m_41774_(1);
                                                break;
                                            }
                                        }
                                        for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                                runecost2.m_41774_(1);
                                                break;
                                            }
                                        }

                                        // Same projectile setup as the modern branch above; the
                                        // two branches differ only in what they charge.
                                        AirStrikeEntity airstrike = new AirStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                        airstrike.m_37446_(ItemInit.AIR_STRIKE_PROJECTILE.get().m_7968_());
                                        airstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                        event.getEntity().m_9236_().m_7967_(airstrike);
                                    }
                                }
                            }
                        }
                    }

                    //Water strike
                    if (!water_strike_spell.m_41619_()) {
                        // Modern water strike with a plain staff or wand: one air and one water
                        // rune, with no level check.
                        if (RunicAgesConfig.modernrs.get()) {
                            if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_()) && event.getEntity().m_150109_().m_36063_(ItemInit.WATER_RUNE.get().m_7968_())) {
                                for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                        runecost2.m_41774_(1);
                                        break;
                                    }
                                }

                                // Water is charged after air, the air-then-element order every
                                // modern strike in this section follows.
                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost3.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                        runecost3.m_41774_(1);
                                        break;
                                    }
                                }

                                WaterStrikeEntity waterstrike = new WaterStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                waterstrike.m_37446_(ItemInit.WATER_STRIKE_PROJECTILE.get().m_7968_());
                                waterstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                event.getEntity().m_9236_().m_7967_(waterstrike);
                            }
                        }

                        // Classic water strike needs magic level 5, the same threshold
                        // spellsunlock uses to grant the water_strike_spell recipe, plus one each
                        // of air, mind and water rune.
                        if ((!RunicAgesConfig.modernrs.get())) {
                            if (h.getMagicLevel() >= 5) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_())) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                        if (event.getEntity().m_150109_().m_36063_(ItemInit.WATER_RUNE.get().m_7968_())) {
                                            // Charging order is mind, air, then water; the
                                            // projectile spawns only after all three scans have
                                            // run.
                                            for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                    runecost1.m_41774_(1);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                                    runecost2.m_41774_(1);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost3.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                                    runecost3.m_41774_(1);
                                                    break;
                                                }
                                            }

                                            WaterStrikeEntity waterstrike = new WaterStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                            waterstrike.m_37446_(ItemInit.WATER_STRIKE_PROJECTILE.get().m_7968_());
                                            waterstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                            event.getEntity().m_9236_().m_7967_(waterstrike);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //Earth strike
                    if (!earth_strike_spell.m_41619_()) {
                        // Modern earth strike with a plain staff or wand: one air and one earth
                        // rune.
                        if (RunicAgesConfig.modernrs.get()) {
                            if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_()) && event.getEntity().m_150109_().m_36063_(ItemInit.EARTH_RUNE.get().m_7968_())) {
                                for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                        runecost2.m_41774_(1);
                                        break;
                                    }
                                }

                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost3.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                        runecost3.m_41774_(1);
                                        break;
                                    }
                                }

                                EarthStrikeEntity earthstrike = new EarthStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                earthstrike.m_37446_(ItemInit.EARTH_STRIKE_PROJECTILE.get().m_7968_());
                                earthstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                event.getEntity().m_9236_().m_7967_(earthstrike);
                            }
                        }

                        // Classic earth strike: level 9, matching the earth_strike_spell recipe
                        // unlock, and one each of air, mind and earth rune.
                        if ((!RunicAgesConfig.modernrs.get())) {
                            if (h.getMagicLevel() >= 9) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_())) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                        if (event.getEntity().m_150109_().m_36063_(ItemInit.EARTH_RUNE.get().m_7968_())) {
                                            for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                    runecost1.m_41774_(1);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                                    runecost2.m_41774_(1);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost3.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                                    runecost3.m_41774_(1);
                                                    break;
                                                }
                                            }

                                            EarthStrikeEntity earthstrike = new EarthStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                            earthstrike.m_37446_(ItemInit.EARTH_STRIKE_PROJECTILE.get().m_7968_());
                                            earthstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                            event.getEntity().m_9236_().m_7967_(earthstrike);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //Fire strike
                    if (!fire_strike_spell.m_41619_()) {
                        // Modern fire strike with a plain staff or wand: one air and one fire
                        // rune.
                        if (RunicAgesConfig.modernrs.get()) {
                            if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_()) && event.getEntity().m_150109_().m_36063_(ItemInit.FIRE_RUNE.get().m_7968_())) {
                                for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                        runecost2.m_41774_(1);
                                        break;
                                    }
                                }

                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost3.m_41720_() == ItemInit.FIRE_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                        runecost3.m_41774_(1);
                                        break;
                                    }
                                }

                                FireStrikeEntity firestrike = new FireStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                firestrike.m_37446_(ItemInit.FIRE_STRIKE_PROJECTILE.get().m_7968_());
                                firestrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                event.getEntity().m_9236_().m_7967_(firestrike);
                            }
                        }

                        if ((!RunicAgesConfig.modernrs.get())) {
                            // Classic fire strike: level 13, matching the fire_strike_spell recipe
                            // unlock. Example: at level 12 with every rune in stock and all four
                            // charms equipped, the air, water and earth strikes still fire but
                            // this one does not.
                            if (h.getMagicLevel() >= 13) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_())) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                        if (event.getEntity().m_150109_().m_36063_(ItemInit.FIRE_RUNE.get().m_7968_())) {
                                            for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                    runecost1.m_41774_(1);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost2.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                                    runecost2.m_41774_(1);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost3.m_41720_() == ItemInit.FIRE_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                                    runecost3.m_41774_(1);
                                                    break;
                                                }
                                            }

                                            FireStrikeEntity firestrike = new FireStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                            firestrike.m_37446_(ItemInit.FIRE_STRIKE_PROJECTILE.get().m_7968_());
                                            firestrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                            event.getEntity().m_9236_().m_7967_(firestrike);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //Staff of air charm: the staff supplies the air runes

            if (!event.getEntity().m_6047_()) {

                // Unlike the plain staff section, this one runs only when the player's level
                // reports m_5776_() as false.
                if ((!event.getEntity().m_9236_().m_5776_())) {

                    // STAFF_OF_AIR is not part of the plain staff test above, so at most one of
                    // the two casting sections can run for a given click.
                    if (handstack.m_41720_() == ItemInit.STAFF_OF_AIR.get()) {

                        //Air strike

                        if (!air_strike_spell.m_41619_()) {
                        // Modern air strike with STAFF_OF_AIR costs nothing: there is no rune scan
                        // and no level check, so it fires on every qualifying click.
                        if ( (RunicAgesConfig.modernrs.get())) {
                            AirStrikeEntity airstrike = new AirStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                            airstrike.m_37446_(ItemInit.AIR_STRIKE_PROJECTILE.get().m_7968_());
                            airstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                            event.getEntity().m_9236_().m_7967_(airstrike);
                        }

                        // Classic air strike with this staff: level 1 and one mind rune; the air
                        // rune of the plain-staff cost is dropped.
                        if ( (!RunicAgesConfig.modernrs.get())) {
                            if (h.getMagicLevel() >= 1) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                        for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                runecost1.m_41774_(1);
                                                break;
                                            }
                                        }
                                    AirStrikeEntity airstrike = new AirStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                    airstrike.m_37446_(ItemInit.AIR_STRIKE_PROJECTILE.get().m_7968_());
                                    airstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                    event.getEntity().m_9236_().m_7967_(airstrike);
                                }
                            }
                        }
                        }

                    //Water strike

                        if (!water_strike_spell.m_41619_()) {
                        // Modern water strike here charges only the water rune; the air rune of
                        // the plain-staff cost of air plus water is dropped.
                        if ( (RunicAgesConfig.modernrs.get())) {
                            if (event.getEntity().m_150109_().m_36063_(ItemInit.WATER_RUNE.get().m_7968_())) {
                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost3.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                        runecost3.m_41774_(1);
                                        break;
                                    }
                                }
                                WaterStrikeEntity waterstrike = new WaterStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                waterstrike.m_37446_(ItemInit.WATER_STRIKE_PROJECTILE.get().m_7968_());
                                waterstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                event.getEntity().m_9236_().m_7967_(waterstrike);
                            }
                        }

                        // Classic water strike here: level 5, one mind and one water rune.
                        if ( (!RunicAgesConfig.modernrs.get())) {
                            if (h.getMagicLevel() >= 5) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.WATER_RUNE.get().m_7968_())) {
                                        for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                runecost1.m_41774_(1);
                                                break;
                                            }
                                        }
                                        for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost3.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                                runecost3.m_41774_(1);
                                                break;
                                            }
                                        }
                                        WaterStrikeEntity waterstrike = new WaterStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                        waterstrike.m_37446_(ItemInit.WATER_STRIKE_PROJECTILE.get().m_7968_());
                                        waterstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                        event.getEntity().m_9236_().m_7967_(waterstrike);
                                    }
                                }
                            }
                        }
                        }

                    //Earth strike

                        if (!earth_strike_spell.m_41619_()) {
                        // Modern earth strike here: one earth rune and no level check.
                        if ( (RunicAgesConfig.modernrs.get())) {
                            if (event.getEntity().m_150109_().m_36063_(ItemInit.EARTH_RUNE.get().m_7968_())) {
                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost3.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                        runecost3.m_41774_(1);
                                        break;
                                    }
                                }
                                EarthStrikeEntity earthstrike = new EarthStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                earthstrike.m_37446_(ItemInit.EARTH_STRIKE_PROJECTILE.get().m_7968_());
                                earthstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                event.getEntity().m_9236_().m_7967_(earthstrike);
                            }
                        }

                        // Classic earth strike here: level 9, one mind and one earth rune.
                        if ( (!RunicAgesConfig.modernrs.get())) {
                            if (h.getMagicLevel() >= 9) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.EARTH_RUNE.get().m_7968_())) {
                                        for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                runecost1.m_41774_(1);
                                                break;
                                            }
                                        }

                                        for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost3.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                                runecost3.m_41774_(1);
                                                break;
                                            }
                                        }
                                        EarthStrikeEntity earthstrike = new EarthStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                        earthstrike.m_37446_(ItemInit.EARTH_STRIKE_PROJECTILE.get().m_7968_());
                                        earthstrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                        event.getEntity().m_9236_().m_7967_(earthstrike);
                                    }
                                }
                            }
                        }
                        }

                    //Fire strike

                        if (!fire_strike_spell.m_41619_()) {
                        // Modern fire strike here: one fire rune and no level check.
                        if ( (RunicAgesConfig.modernrs.get())) {
                            if (event.getEntity().m_150109_().m_36063_(ItemInit.FIRE_RUNE.get().m_7968_())) {
                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                    if ((runecost3.m_41720_() == ItemInit.FIRE_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                        runecost3.m_41774_(1);
                                        break;
                                    }
                                }
                                FireStrikeEntity firestrike = new FireStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                firestrike.m_37446_(ItemInit.FIRE_STRIKE_PROJECTILE.get().m_7968_());
                                firestrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                event.getEntity().m_9236_().m_7967_(firestrike);
                            }
                        }

                        // Classic fire strike here: level 13, one mind and one fire rune.
                        if ( (!RunicAgesConfig.modernrs.get())) {
                            if (h.getMagicLevel() >= 13) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.FIRE_RUNE.get().m_7968_())) {
                                        for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                runecost1.m_41774_(1);
                                                break;
                                            }
                                        }
                                        for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost3.m_41720_() == ItemInit.FIRE_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                                runecost3.m_41774_(1);
                                                break;
                                            }
                                        }
                                        FireStrikeEntity firestrike = new FireStrikeEntity(event.getEntity(), event.getEntity().m_9236_());
                                        firestrike.m_37446_(ItemInit.FIRE_STRIKE_PROJECTILE.get().m_7968_());
                                        firestrike.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                        event.getEntity().m_9236_().m_7967_(firestrike);
                                        // Leaves the capability callback after the fire strike;
                                        // fire is the last spell checked, so no later cast is
                                        // skipped by it.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        });
    }

    /**
     * Crouching casting: confuse and weaken charms fire with a plain staff or wand. Unlike the
     * strike sections, each cost branch here checks the magic level in both modes, and a single
     * click with both charms equipped and enough runes can cast both spells, confuse first.
     */
    @SubscribeEvent
    public void offhandspells(PlayerInteractEvent.RightClickItem event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        // Same curio lookup as in strikespells; a missing charm becomes ItemStack.f_41583_ rather
        // than null.
        ItemStack confuse_spell = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.CONFUSE_SPELL.get(), event.getEntity()).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

        ItemStack weaken_spell = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.WEAKEN_SPELL.get(), event.getEntity()).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

        ItemStack handstack = event.getEntity().m_6844_(EquipmentSlot.MAINHAND);

        //Crouched charm spells
        if (event.getEntity().m_6047_()) {

            // Spell code runs only when the player's level reports m_5776_() as false.
            if ((!event.getEntity().m_9236_().m_5776_())) {

                // Both capabilities must be present; if either is missing, ifPresent skips the
                // body and nothing is cast.
                event.getEntity().getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> {

                    event.getEntity().getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(h -> {

                    //Confuse
                        if (!confuse_spell.m_41619_()) {
                            // Like the strikes, confuse needs a plain staff or wand; STAFF_OF_AIR
                            // is not accepted here.
                            if ((handstack.m_41720_() == ItemInit.STAFF.get()) || (handstack.m_41720_() == ItemInit.MAGIC_WAND.get())) {
                                // Modern confuse: level 1 and one mind rune, the same level at
                                // which spellsunlock grants the confuse recipe in modern mode.
                                if ((RunicAgesConfig.modernrs.get()) && (h.getMagicLevel() >= 1)) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.MIND_RUNE.get().m_7968_())) {
                                        for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                            if ((runecost1.m_41720_() == ItemInit.MIND_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                runecost1.m_41774_(1);
                                                break;
                                            }
                                        }
                                        // The confuse projectile is given a fresh CONFUSE_SPELL
                                        // stack, the charm's own item, where the strikes use
                                        // dedicated projectile items.
                                        ConfuseEntity confuse = new ConfuseEntity(event.getEntity(), event.getEntity().m_9236_());
                                        confuse.m_37446_(ItemInit.CONFUSE_SPELL.get().m_7968_());
                                        confuse.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                        event.getEntity().m_9236_().m_7967_(confuse);
                                    }
                                }
                                // Classic confuse: level 3, matching the classic confuse recipe
                                // unlock, with m_18947_ results of at least 2 earth and 3 water
                                // runes and one body rune present.
                                if (!(RunicAgesConfig.modernrs.get()) && (h.getMagicLevel() >= 3)) {
                                    if (event.getEntity().m_150109_().m_18947_(ItemInit.EARTH_RUNE.get()) >= 2) {
                                        if (event.getEntity().m_150109_().m_36063_(ItemInit.BODY_RUNE.get().m_7968_())) {
                                            if (event.getEntity().m_150109_().m_18947_(ItemInit.WATER_RUNE.get()) >= 3) {
                                                // Body, earth and water are charged in that order;
                                                // the earth scan charges 2 and the water scan 3,
                                                // each from the first single slot whose m_41613_()
                                                // reaches that amount on its own.
                                                for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost1.m_41720_() == ItemInit.BODY_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                        runecost1.m_41774_(1);
                                                        break;
                                                    }
                                                }
                                                for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost2.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost2.m_41613_() >= 2)) {
                                                        runecost2.m_41774_(2);
                                                        break;
                                                    }
                                                }
                                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost3.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost3.m_41613_() >= 3)) {
                                                        runecost3.m_41774_(3);
                                                        break;
                                                    }
                                                }
                                                ConfuseEntity confuse = new ConfuseEntity(event.getEntity(), event.getEntity().m_9236_());
                                                confuse.m_37446_(ItemInit.CONFUSE_SPELL.get().m_7968_());
                                                confuse.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                                event.getEntity().m_9236_().m_7967_(confuse);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    //Weaken
                    if (!weaken_spell.m_41619_()) {
                        // Weaken has the same plain staff or wand requirement as confuse.
                        if ((handstack.m_41720_() == ItemInit.STAFF.get()) || (handstack.m_41720_() == ItemInit.MAGIC_WAND.get())) {
                            // Modern weaken: level 11 and one body rune.
                            if ((RunicAgesConfig.modernrs.get()) && (h.getMagicLevel() >= 11)) {
                                if (event.getEntity().m_150109_().m_36063_(ItemInit.BODY_RUNE.get().m_7968_())) {
                                    for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                        if ((runecost1.m_41720_() == ItemInit.BODY_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                            runecost1.m_41774_(1);
                                            break;
                                        }
                                    }
                                    WeakenEntity weaken = new WeakenEntity(event.getEntity(), event.getEntity().m_9236_());
                                    weaken.m_37446_(ItemInit.WEAKEN_SPELL.get().m_7968_());
                                    weaken.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                    event.getEntity().m_9236_().m_7967_(weaken);
                                }
                            }
                            // Classic weaken: level 11, matching the weaken_spell recipe unlock,
                            // with the same rune cost as classic confuse: 2 earth, 1 body and 3
                            // water.
                            if (!(RunicAgesConfig.modernrs.get()) && (h.getMagicLevel() >= 11)) {
                                if (event.getEntity().m_150109_().m_18947_(ItemInit.EARTH_RUNE.get()) >= 2) {
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.BODY_RUNE.get().m_7968_())) {
                                        if (event.getEntity().m_150109_().m_18947_(ItemInit.WATER_RUNE.get()) >= 3) {
                                            for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost1.m_41720_() == ItemInit.BODY_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                    runecost1.m_41774_(1);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost2.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost2.m_41613_() >= 2)) {
                                                    runecost2.m_41774_(2);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost3.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost3.m_41613_() >= 3)) {
                                                    runecost3.m_41774_(3);
                                                    break;
                                                }
                                            }
                                            // Uses a fresh WEAKEN_SPELL stack for the projectile
                                            // item, mirroring confuse.
                                            WeakenEntity weaken = new WeakenEntity(event.getEntity(), event.getEntity().m_9236_());
                                            weaken.m_37446_(ItemInit.WEAKEN_SPELL.get().m_7968_());
                                            weaken.m_37251_(event.getEntity(), event.getEntity().m_146909_(), event.getEntity().m_146908_(), 0.0F, 1.5F, 1.0F);
                                            event.getEntity().m_9236_().m_7967_(weaken);
                                            // Ends the inner callback after weaken, the last spell
                                            // checked, so nothing that would otherwise run is
                                            // skipped.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            });
            }
        }
    }

    /**
     * Runs on each login. The four recipes in the first array go to every player; the rest depend
     * on the magic level read from the capability, and none of them is granted if the capability
     * is missing.
     */
    @SubscribeEvent
    public void spellsunlock(PlayerEvent.PlayerLoggedInEvent event) {
        // Fixed size 4 and every slot is filled below, so adding a recipe to this unconditional
        // group needs a larger array.
        ResourceLocation[] recipe= new ResourceLocation[4];
        recipe[0]=new ResourceLocation("runicages","magic/unenchanted_home_teleport_tablet");
        recipe[1]=new ResourceLocation("runicages","magic/unenchanted_bones_to_bananas_tablet");
        recipe[2]=new ResourceLocation("runicages","magic/unenchanted_enchant_sapphire_tablet");
        recipe[3]=new ResourceLocation("runicages","magic/air_strike_spell");
        // Granted before the capability is read, so players without MAGIC_LEVEL still receive
        // these four.
        event.getEntity().m_7902_(recipe);

        event.getEntity().getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(h -> {

            // Confuse unlocks at level 3 with the classic cost table and at level 1 with the
            // modern one, the same levels offhandspells checks before casting; the two modernrs
            // tests exclude each other, so the recipe is granted once at most.
            if (!(RunicAgesConfig.modernrs.get())) {
                if (h.getMagicLevel() >= 3) {
                    ResourceLocation[] spell = new ResourceLocation[1];
                    spell[0] = new ResourceLocation("runicages", "magic/confuse_spell");
                    event.getEntity().m_7902_(spell);
                }
            }

            if ((RunicAgesConfig.modernrs.get())) {
                if (h.getMagicLevel() >= 1) {
                    ResourceLocation[] spell = new ResourceLocation[1];
                    spell[0] = new ResourceLocation("runicages", "magic/confuse_spell");
                    event.getEntity().m_7902_(spell);
                }
            }

            // From here the thresholds ignore modernrs: water 5, earth 9, weaken 11, fire 13, the
            // same levels the classic casting checks use. Example: a player at level 10 gets the
            // water and earth recipes but neither weaken nor fire.
            if (h.getMagicLevel() >= 5) {
                ResourceLocation[] spell = new ResourceLocation[1];
                spell[0] = new ResourceLocation("runicages", "magic/water_strike_spell");
                event.getEntity().m_7902_(spell);
            }
            if (h.getMagicLevel() >= 9) {
                ResourceLocation[] spell = new ResourceLocation[1];
                spell[0] = new ResourceLocation("runicages", "magic/earth_strike_spell");
                event.getEntity().m_7902_(spell);
            }
            if (h.getMagicLevel() >= 11) {
                ResourceLocation[] spell = new ResourceLocation[1];
                spell[0] = new ResourceLocation("runicages", "magic/weaken_spell");
                event.getEntity().m_7902_(spell);
            }

            if (h.getMagicLevel() >= 13) {
                ResourceLocation[] spell = new ResourceLocation[1];
                spell[0] = new ResourceLocation("runicages", "magic/fire_strike_spell");
                event.getEntity().m_7902_(spell);
            }
        });
    }

    /**
     * When the crafted result is one of the three unenchanted tablets, makes one giveItemToPlayer
     * call per rune, adding up to the same runes maketabletatlectern charges for the matching
     * tablet: air, earth and law for home teleport; two water, two earth and one nature for bones
     * to bananas; four water and four cosmic for enchant sapphire.
     */
    @SubscribeEvent
    public void unenchantedtablets(PlayerEvent.ItemCraftedEvent event) {
        // Only runs when the crafter's level reports m_5776_() as false, so the runes are handed
        // out on that side alone.
        if (!event.getEntity().m_9236_().m_5776_()) {
            if (event.getCrafting().m_41720_() == ItemInit.UNENCHANTED_HOME_TELEPORT_TABLET.get()) {
                // ItemHandlerHelper.giveItemToPlayer inserts into the player's inventory and drops
                // whatever does not fit near the player, so a full inventory does not lose the
                // runes.
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.AIR_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.EARTH_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.LAW_RUNE.get().m_7968_());
            }

            if (event.getCrafting().m_41720_() == ItemInit.UNENCHANTED_BONES_TO_BANANAS_TABLET.get()) {
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.WATER_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.WATER_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.EARTH_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.EARTH_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.NATURE_RUNE.get().m_7968_());
            }

            // Water and cosmic alternate here, four calls of each.
            if (event.getCrafting().m_41720_() == ItemInit.UNENCHANTED_ENCHANT_SAPPHIRE_TABLET.get()) {
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.WATER_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.COSMIC_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.WATER_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.COSMIC_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.WATER_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.COSMIC_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.WATER_RUNE.get().m_7968_());
                ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.COSMIC_RUNE.get().m_7968_());
            }

        }
    }

    /**
     * Turns a held source item into a finished tablet when used on the block tested below: checks
     * level and runes, charges the runes, adds Magic XP to both capabilities, gives the tablet and
     * takes one source item outside creative mode. Sections are tried home teleport, enchant
     * sapphire, bones to bananas, and each success returns, so one click makes at most one tablet.
     */
    @SubscribeEvent
    public void maketabletatlectern(PlayerInteractEvent.RightClickBlock event) {
        // Only the main-hand block click continues.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        // Both MAGIC_LEVEL (h) and RA_EXTRADATA (ed) are needed, since XP is added to each; if
        // either is missing, nothing happens.
        event.getEntity().getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(h -> {

            event.getEntity().getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> {

                        BlockPos blockpos = event.getPos();
                        // Read once before the side check, so all three sections compare against
                        // the same block state.
                        BlockState state = event.getLevel().m_8055_(blockpos);

                        //Server side only; tablets are made by using the item on a lectern
                        if (!event.getLevel().f_46443_) {
                            //Home teleport tablet

                            if ((!event.getEntity().m_7500_() && (h.getMagicLevel() >= 1) && (event.getItemStack().m_41720_() == Items.f_42461_)) || ((event.getEntity().m_7500_() && (h.getMagicLevel() >= 1) && (event.getItemStack().m_41720_() == Items.f_42461_))) || ((!event.getEntity().m_7500_() && (h.getMagicLevel() >= 1) && (event.getItemStack().m_41720_() == ItemInit.UNENCHANTED_HOME_TELEPORT_TABLET.get()))) || ((event.getEntity().m_7500_() && (h.getMagicLevel() >= 1) && (event.getItemStack().m_41720_() == ItemInit.UNENCHANTED_HOME_TELEPORT_TABLET.get())))) {
                                if (state.m_60734_() == Blocks.f_50624_) {
                                    // One air, one earth and one law rune must be present,
                                    // otherwise this section does nothing and the sapphire section
                                    // is tried next. Example: a level 20 player holding
                                    // Items.f_42461_ with no law rune but four water and four
                                    // cosmic runes gets an enchant sapphire tablet instead.
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.AIR_RUNE.get().m_7968_())) {
                                        if (event.getEntity().m_150109_().m_36063_(ItemInit.EARTH_RUNE.get().m_7968_())) {
                                            if (event.getEntity().m_150109_().m_36063_(ItemInit.LAW_RUNE.get().m_7968_())) {
                                                // Charging order is air, law, then earth, one rune
                                                // from the first matching slot each.
                                                for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost1.m_41720_() == ItemInit.AIR_RUNE.get()) && (runecost1.m_41613_() >= 1)) {
                                                        runecost1.m_41774_(1);
                                                        break;
                                                    }
                                                }
                                                for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost2.m_41720_() == ItemInit.LAW_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                                        runecost2.m_41774_(1);
                                                        break;
                                                    }
                                                }
                                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost3.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost3.m_41613_() >= 1)) {
                                                        runecost3.m_41774_(1);
                                                        break;
                                                    }
                                                }
                                                // Picks the first slot in f_35974_ order holding
                                                // either accepted source item; this can be a
                                                // different stack from the one clicked, and the held
                                                // item type does not decide which of the two
                                                // accepted items is used.
                                                for (ItemStack pretablet : event.getEntity().m_150109_().f_35974_) {
                                                    if ((((pretablet.m_41720_() == Items.f_42461_) && (pretablet.m_41613_() >= 1)) || ((pretablet.m_41720_() == ItemInit.UNENCHANTED_HOME_TELEPORT_TABLET.get()) && (pretablet.m_41613_() >= 1)))) {
                                                        // Math.round(13.125) gives the long 13, cast to int,
                                                        // so the player is credited 13 Magic XP.
                                                        xp = (int) Math.round(13.125);
                                                        // The same amount goes to the magic capability,
                                                        // which also receives the player, and to the
                                                        // extra-data total, then is shown in the chat
                                                        // message.
                                                        h.addMagicXP(event.getEntity(), xp);
                                                        ed.addxptotalxp(xp);
                                                        event.getEntity().m_213846_(Component.m_237113_("You have gained Magic XP: " + xp));
                                                        // A fresh HOME_TELEPORT_TABLET stack is handed over
                                                        // through giveItemToPlayer, which drops it near the
                                                        // player if the inventory is full.
                                                        ItemStack tablet = ItemInit.HOME_TELEPORT_TABLET.get().m_7968_();
                                                        ItemHandlerHelper.giveItemToPlayer(event.getEntity(), tablet);
                                                        //The source item is kept in creative mode
                                                        if (!event.getEntity().m_7500_()) {
                                                            pretablet.m_41774_(1);
                                                        }
                                                        // Ends the callback so the sapphire and bones
                                                        // sections are not tried on this click; without it,
                                                        // a player meeting several sections' requirements
                                                        // could make more than one tablet from a single
                                                        // click.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            //Enchant sapphire tablet
                            if ((!event.getEntity().m_7500_() && (h.getMagicLevel() >= 7) && (event.getItemStack().m_41720_() == Items.f_42461_)) || ((event.getEntity().m_7500_() && (h.getMagicLevel() >= 7) && (event.getItemStack().m_41720_() == Items.f_42461_))) || ((!event.getEntity().m_7500_() && (h.getMagicLevel() >= 7) && (event.getItemStack().m_41720_() == ItemInit.UNENCHANTED_ENCHANT_SAPPHIRE_TABLET.get()))) || ((event.getEntity().m_7500_() && (h.getMagicLevel() >= 7) && (event.getItemStack().m_41720_() == ItemInit.UNENCHANTED_ENCHANT_SAPPHIRE_TABLET.get())))) {
                                if (state.m_60734_() == Blocks.f_50624_) {
                                    // Needs m_18947_ results of at least 4 for both water and
                                    // cosmic runes.
                                    if (event.getEntity().m_150109_().m_18947_(ItemInit.WATER_RUNE.get()) >= 4) {
                                        if (event.getEntity().m_150109_().m_18947_(ItemInit.COSMIC_RUNE.get()) >= 4) {
                                            // Each scan charges 4 from the first single slot whose
                                            // m_41613_() reaches 4 on its own.
                                            for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost1.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost1.m_41613_() >= 4)) {
                                                    runecost1.m_41774_(4);
                                                    break;
                                                }
                                            }
                                            for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                if ((runecost2.m_41720_() == ItemInit.COSMIC_RUNE.get()) && (runecost2.m_41613_() >= 4)) {
                                                    runecost2.m_41774_(4);
                                                    break;
                                                }
                                            }
                                            for (ItemStack pretablet : event.getEntity().m_150109_().f_35974_) {
                                                if ((((pretablet.m_41720_() == Items.f_42461_) && (pretablet.m_41613_() >= 1)) || ((pretablet.m_41720_() == ItemInit.UNENCHANTED_ENCHANT_SAPPHIRE_TABLET.get()) && (pretablet.m_41613_() >= 1)))) {
                                                    // Math.round(17.5) rounds the half up to 18, so 18
                                                    // Magic XP is credited.
                                                    xp = (int) Math.round(17.5);
                                                    h.addMagicXP(event.getEntity(), xp);
                                                    ed.addxptotalxp(xp);
                                                    event.getEntity().m_213846_(Component.m_237113_("You have gained Magic XP: " + xp));
                                                    ItemStack tablet = ItemInit.ENCHANT_SAPPHIRE_TABLET.get().m_7968_();
                                                    ItemHandlerHelper.giveItemToPlayer(event.getEntity(), tablet);
                                                    //The source item is kept in creative mode
                                                    if (!event.getEntity().m_7500_()) {
                                                        pretablet.m_41774_(1);
                                                    }
                                                    // Ends the callback so the bones section is not
                                                    // tried on this click.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            //Bones to bananas tablet
                            if ((!event.getEntity().m_7500_() && (h.getMagicLevel() >= 15) && (event.getItemStack().m_41720_() == Items.f_42461_)) || ((event.getEntity().m_7500_() && (h.getMagicLevel() >= 15) && (event.getItemStack().m_41720_() == Items.f_42461_))) || ((!event.getEntity().m_7500_() && (h.getMagicLevel() >= 15) && (event.getItemStack().m_41720_() == ItemInit.UNENCHANTED_BONES_TO_BANANAS_TABLET.get()))) || ((event.getEntity().m_7500_() && (h.getMagicLevel() >= 15) && (event.getItemStack().m_41720_() == ItemInit.UNENCHANTED_BONES_TO_BANANAS_TABLET.get())))) {
                                if (state.m_60734_() == Blocks.f_50624_) {
                                    // Needs one nature rune present and m_18947_ results of at
                                    // least 2 for both earth and water runes.
                                    if (event.getEntity().m_150109_().m_36063_(ItemInit.NATURE_RUNE.get().m_7968_())) {
                                        if (event.getEntity().m_150109_().m_18947_(ItemInit.EARTH_RUNE.get()) >= 2) {
                                            if (event.getEntity().m_150109_().m_18947_(ItemInit.WATER_RUNE.get()) >= 2) {
                                                // Charges 2 water, 1 nature, then 2 earth, each from
                                                // the first slot holding enough on its own.
                                                for (ItemStack runecost1 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost1.m_41720_() == ItemInit.WATER_RUNE.get()) && (runecost1.m_41613_() >= 2)) {
                                                        runecost1.m_41774_(2);
                                                        break;
                                                    }
                                                }
                                                for (ItemStack runecost2 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost2.m_41720_() == ItemInit.NATURE_RUNE.get()) && (runecost2.m_41613_() >= 1)) {
                                                        runecost2.m_41774_(1);
                                                        break;
                                                    }
                                                }
                                                for (ItemStack runecost3 : event.getEntity().m_150109_().f_35974_) {
                                                    if ((runecost3.m_41720_() == ItemInit.EARTH_RUNE.get()) && (runecost3.m_41613_() >= 2)) {
                                                        runecost3.m_41774_(2);
                                                        break;
                                                    }
                                                }
                                                for (ItemStack pretablet : event.getEntity().m_150109_().f_35974_) {
                                                    if ((((pretablet.m_41720_() == Items.f_42461_) && (pretablet.m_41613_() >= 1)) || ((pretablet.m_41720_() == ItemInit.UNENCHANTED_BONES_TO_BANANAS_TABLET.get()) && (pretablet.m_41613_() >= 1)))) {
                                                        // Math.round on the float 25.0F returns the int 25
                                                        // directly, so no cast is needed, unlike the double
                                                        // rounds in the earlier sections.
                                                        xp = Math.round(25.0F);
                                                        h.addMagicXP(event.getEntity(), xp);
                                                        ed.addxptotalxp(xp);
                                                        event.getEntity().m_213846_(Component.m_237113_("You have gained Magic XP: " + xp));
                                                        ItemStack tablet = ItemInit.BONES_TO_BANANAS_TABLET.get().m_7968_();
                                                        ItemHandlerHelper.giveItemToPlayer(event.getEntity(), tablet);
                                                        //The source item is kept in creative mode
                                                        if (!event.getEntity().m_7500_()) {
                                                            pretablet.m_41774_(1);
                                                        }
                                                        // Last section, so this return only ends the
                                                        // callback early.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    });
                });
            }
        }
