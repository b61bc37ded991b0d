/*
 * Drives the game with commands sent through type, which returns the replies, and checks tablets
 * and jewellery by those replies, item counts, positions and the player's capabilities. Tablets
 * are crafted by clicking a lectern with the needed runes once enough magic XP is held, then used
 * from the hand; rings are worn as curios. The helpers select a hotbar item and fetch the magic
 * and extra-data capabilities, giving null when the player lacks one.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class TabletsAndJewelleryTest extends GameTest {

    /**
     * Types /select for each of the first nine slots whose item matches, so with several matches
     * the last one wins and with none the current slot stays.
     */
    private void hold(String item) {
        Item wanted = ForgeRegistries.ITEMS.getValue(new ResourceLocation(item));
        for (int slot = 0; slot < 9; slot++) {
            if (player.m_150109_().f_35974_.get(slot).m_41720_() == wanted) {
                type("/select " + slot);
            }
        }
    }

    private RunicAgesMagicCapability magic() {
        return player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).orElse(null);
    }

    private RunicAgesExtraDataCapability extraData() {
        return player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).orElse(null);
    }

    @Test
    void withoutAHomeTheTabletSaysSoAndIsKept() {
        // subList(1, 2) keeps only the second reply, the one to /use; the tablet is kept (count 1)
        // and x and y stay at 0 and 64.
        assertEquals(List.of("You have not set your Home Teleport location."), type("/give runicages:home_teleport_tablet", "/use").subList(1, 2));
        assertEquals(List.of(1, 0.0, 64.0), List.of(count("runicages:home_teleport_tablet"), player.m_20185_(), player.m_20186_()));
    }

    @Test
    void aHomeTeleportTabletMadeAtTheLecternGives13MagicXpAndTakesThePlayerHome() {
        // Home is set at 10 64 -5 before returning to the origin, and one of each ingredient is
        // given for the lectern at 0 64 2.
        type("/tp 10 64 -5", "/sethome", "/tp 0 64 0", "/setblock 0 64 2 minecraft:lectern", "/give minecraft:clay_ball",
                "/give runicages:air_rune", "/give runicages:earth_rune", "/give runicages:law_rune");

        assertEquals(List.of("You have gained Magic XP: 13"), type("/useon 0 64 2"));
        assertEquals(13, magic().getMagicXP());
        assertEquals(List.of(0, 0, 0, 0, 1), List.of(count("minecraft:clay_ball"), count("runicages:air_rune"),
                count("runicages:earth_rune"), count("runicages:law_rune"), count("runicages:home_teleport_tablet")));

        // Moving to 20 64 20 first means landing on 10 64 -5 can only come from the stored home;
        // one use spends the tablet.
        type("/tp 20 64 20");
        hold("runicages:home_teleport_tablet");
        assertEquals(List.of("You teleported home."), type("/use"));
        assertEquals(List.of(10.0, 64.0, -5.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        assertEquals(0, count("runicages:home_teleport_tablet"));
    }

    @Test
    void theOtherTabletsNeedTheirLevelAndRunesAtALecternOnly() {
        type("/setblock 0 64 2 minecraft:lectern", "/give runicages:unenchanted_enchant_sapphire_tablet 2",
                "/give runicages:water_rune 4", "/give runicages:cosmic_rune 4");
        // At zero magic XP neither the lectern nor the plain block at 0 64 3 crafts anything, and
        // no runes are taken.
        type("/useon 0 64 2", "/useon 0 64 3");
        assertEquals(List.of(0, 4), List.of(count("runicages:enchant_sapphire_tablet"), count("runicages:water_rune")));

        magic().addMagicXP(player, 650);
        // With 650 XP the plain block still does nothing; the lectern click crafts and adds 18 XP,
        // 668 in all.
        type("/useon 0 64 3");
        assertEquals(0, count("runicages:enchant_sapphire_tablet"));
        assertEquals(List.of("You have gained Magic XP: 18"), type("/useon 0 64 2"));
        // One craft takes all four water and four cosmic runes but only one of the two blank
        // tablets.
        assertEquals(List.of(1, 1, 0, 0), List.of(count("runicages:enchant_sapphire_tablet"),
                count("runicages:unenchanted_enchant_sapphire_tablet"), count("runicages:water_rune"), count("runicages:cosmic_rune")));

        // Tops the total up from 668 to exactly 2411 before the bones-to-bananas craft.
        magic().addMagicXP(player, 2411 - 668);
        type("/give minecraft:clay_ball", "/give runicages:water_rune 2", "/give runicages:earth_rune 2", "/give runicages:nature_rune");
        hold("minecraft:clay_ball");
        assertEquals(List.of("You have gained Magic XP: 25"), type("/useon 0 64 2"));
        assertEquals(1, count("runicages:bones_to_bananas_tablet"));
    }

    @Test
    void theTabletsTurnBonesIntoBananasAndEnchantASapphireRing() {
        type("/give runicages:bones_to_bananas_tablet", "/give runicages:enchant_sapphire_tablet", "/give minecraft:bone 5",
                "/give runicages:sapphire_ring", "/use");
        // The first /use acts with the bones-to-bananas tablet: five bones become five bananas and
        // the tablet is spent.
        assertEquals(List.of(0, 5, 0), List.of(count("minecraft:bone"), count("runicages:banana"), count("runicages:bones_to_bananas_tablet")));
        // The five bananas must sit together in one slot rather than spread over several.
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(stack -> stack.m_41613_() == 5 && stack.m_41741_() >= 5), "one stack of 5 bananas");
        type("/give minecraft:bone 3", "/give runicages:bones_to_bananas_tablet");
        hold("runicages:bones_to_bananas_tablet");
        type("/use");
        assertEquals(List.of(0, 8), List.of(count("minecraft:bone"), count("runicages:banana")));

        hold("runicages:enchant_sapphire_tablet");
        type("/use");
        assertEquals(List.of(0, 1, 0), List.of(count("runicages:sapphire_ring"), count("runicages:ring_of_recoil"),
                count("runicages:enchant_sapphire_tablet")));
    }

    @Test
    void aRingOfRecoilHurtsTheMonsterThatHitsAndWearsOutAfterItsCharges() {
        String summoned = type("/summon minecraft:zombie 1 64 0", "/curio runicages:ring_of_recoil").get(0);
        // The first reply ends with the summoned entity's id, read after its last space.
        int id = Integer.parseInt(summoned.substring(summoned.lastIndexOf(' ') + 1));
        LivingEntity zombie = (LivingEntity) server.m_129783_().getEntities().stream().filter(e -> e.getId() == id).findFirst().orElseThrow();

        // One hit costs one recoil charge, leaving 79, and the zombie's value read back is 19.
        zombie.m_7327_(player);
        assertEquals(19.0F, zombie.m_21223_());
        assertEquals(79, extraData().getRecoilRingCharges());

        // With one charge left the next hit wears the ring out: the zombie's value falls to 18,
        // charges read 80 again and the ring is no longer equipped.
        extraData().setrecoilringcharges(1);
        type("/tick 20");
        zombie.m_7327_(player);
        assertEquals(18.0F, zombie.m_21223_());
        assertEquals(80, extraData().getRecoilRingCharges());
        assertTrue(CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_RECOIL.get(), player).isEmpty());
    }

    @Test
    void aRingOfLuckWornGivesLuck() {
        type("/curio runicages:ring_of_luck", "/tick");

        assertEquals(600, player.getEffect(MobEffects.f_19621_).getDuration());
    }

    @Test
    void aCurioGoesOnlyIntoAFreeSlotWhoseTagHoldsIt() {
        // The pickaxe fits no curio slot; once the ring of recoil is worn, no free slot is left
        // that holds the ring of luck.
        List<String> said = type("/curio runicages:bronze_pickaxe", "/curio runicages:ring_of_recoil", "/curio runicages:ring_of_luck");

        assertEquals(List.of("[runicages:bronze_pickaxe] cannot be worn in any free curio slot", "Equipped [runicages:ring_of_recoil] as a curio",
                "[runicages:ring_of_luck] cannot be worn in any free curio slot"), said);
        assertEquals(List.of(ItemInit.RING_OF_RECOIL.get()), CuriosApi.getCuriosHelper().getEquipped(player).stream().map(ItemStack::m_41720_).toList());
    }
}
