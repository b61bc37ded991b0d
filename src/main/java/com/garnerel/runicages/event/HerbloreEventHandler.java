/*
 * Two Forge event listeners link the herblore capability to recipe access and experience. On
 * login, fixed arrays of "runicages:herblore/..." resource locations are passed to the player's
 * m_7902_: three always, then more gated by herblore level, with some thresholds switched by
 * RunicAgesConfig.modernrs. On a craft, the crafted stack's item is compared against ItemInit
 * entries, and each match adds the same amount to both the herblore capability and the extra-data
 * capability's total. No experience is added unless the player carries both capabilities.
 */
package com.garnerel.runicages.event;

import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HerbloreEventHandler {

    @SubscribeEvent
    public void herblorerecipeunlock(PlayerEvent.PlayerLoggedInEvent event)
    {
        // These three are sent before the capability lookup, so a player without the herblore
        // capability still receives them.
        event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "herblore/guam_potion_unf"),
        new ResourceLocation("runicages", "herblore/attack_potion")
                , new ResourceLocation("runicages", "herblore/clean_guam") });
        // Each threshold below is a separate if rather than an else chain, so every tier at or
        // under the player's level is sent. Example: level 9 with modernrs true sends the ranging,
        // tarromin/magic and marrentill/defense sets but not antipoison, which needs 13. With
        // modernrs false, the same level 9 sends ranging, tarromin/magic and antipoison (threshold
        // 5) but not marrentill/defense (threshold 30).
        event.getEntity().getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(h -> {
            if(h.getHerbloreLevel() >= 3)
            {
                event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "herblore/ranging_potion"),
                });
            }
            if(h.getHerbloreLevel() >= 5)
            {
                event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "herblore/tarromin_potion_unf"),
                        new ResourceLocation("runicages", "herblore/magic_potion")
                });
            }
            // This block and the next send the same pair under opposite modernrs values, so at
            // most one of them runs per login.
            if(h.getHerbloreLevel() >= 9 && RunicAgesConfig.modernrs.get())
            {
                event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "herblore/marrentill_potion_unf"),
                        new ResourceLocation("runicages", "herblore/defense_potion")
                });
            }
            if(h.getHerbloreLevel() >= 30 && !RunicAgesConfig.modernrs.get())
            {
                event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "herblore/marrentill_potion_unf"),
                        new ResourceLocation("runicages", "herblore/defense_potion")
                });
            }
            // Antipoison follows the same pattern: it unlocks at 13 with modernrs and at 5
            // without.
            if(h.getHerbloreLevel() >= 13 && RunicAgesConfig.modernrs.get()) {
                event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "herblore/antiposion_potion"),
                });
            }
            if(h.getHerbloreLevel() >= 5 && !RunicAgesConfig.modernrs.get()) {
                event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "herblore/antiposion_potion"),
                });
            }
        });
    }

    @SubscribeEvent
    public void herblorelevelup(PlayerEvent.ItemCraftedEvent event)
    {
        // The extra-data capability is resolved first and the herblore one inside it; if either is
        // absent, nothing is added.
        event.getEntity().getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> {
            event.getEntity().getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(h -> {
                if(!event.getEntity().m_9236_().m_5776_()) {
            if(event.getCrafting().m_41720_() == ItemInit.ATTACK_POTION.get())
            {
                h.addHerbloreXP(event.getEntity(), 25);
                ed.addxptotalxp(25);
            }
                    // The three unfinished potions give 1 XP only when modernrs is true; with it
                    // false, crafting them adds nothing.
                    if((event.getCrafting().m_41720_() == ItemInit.GUAM_POTION_UNF.get()
                            || event.getCrafting().m_41720_() == ItemInit.MARRENTILL_POTION_UNF.get()
                            || event.getCrafting().m_41720_() == ItemInit.TARROMIN_POTION_UNF.get())
                            && RunicAgesConfig.modernrs.get()
                    )
                    {
                        h.addHerbloreXP(event.getEntity(), 1);
                        ed.addxptotalxp(1);
                    }
                    if(event.getCrafting().m_41720_() == ItemInit.RANGING_POTION.get())
                    {
                        h.addHerbloreXP(event.getEntity(), 30);
                        ed.addxptotalxp(30);
                    }
                    if(event.getCrafting().m_41720_() == ItemInit.MAGIC_POTION.get())
                    {
                        h.addHerbloreXP(event.getEntity(), 35);
                        ed.addxptotalxp(35);
                    }
                    if(event.getCrafting().m_41720_() == ItemInit.DEFENSE_POTION.get())
                    {
                        h.addHerbloreXP(event.getEntity(), 45);
                        ed.addxptotalxp(45);
                    }
                    // Antipoison is the only finished potion whose reward depends on the config:
                    // 50 with modernrs, 37 without.
                    if(event.getCrafting().m_41720_() == ItemInit.ANTIPOISON_POTION.get())
                    {
                        if(RunicAgesConfig.modernrs.get()) {
                            h.addHerbloreXP(event.getEntity(), 50);
                            ed.addxptotalxp(50);
                        }
                        else {
                            h.addHerbloreXP(event.getEntity(), 37);
                            ed.addxptotalxp(37);
                        }
                    }
                }
            });
        });
    }
}
