/*
 * Replaces a villager's generated loot with a custom roll. doApply clears the loot, takes the
 * context's f_81455_ entity as a Villager and calls m_148160_ on its gossips for both negative
 * types. Unless the villager's profession equals VillagerProfession.f_35590_, it then rolls the
 * drops. With the modernrs config on, there is an air-staff chance that skips the main table;
 * otherwise it may give arrows, runes, or a random item from one of two item tags. A separate
 * eye-of-newt roll follows. CODEC builds instances from the loot conditions alone.
 */
package com.garnerel.runicages.util.datagen.glm;

import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class VillagerLootModifier extends LootModifier {

    public static final Codec<VillagerLootModifier> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, VillagerLootModifier::new));
    /**
     * Each of these item tags must hold at least one item, because doApply unwraps its random pick
     * with get() on every call.
     */
    public static final TagKey<Item> rs3_villager_drops = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("runicages","rs3_villager_drops"));
    public static final TagKey<Item> osrs_villager_drops = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("runicages","osrs_villager_drops"));
    protected VillagerLootModifier(final LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Nonnull
    @Override
    protected ObjectArrayList<ItemStack> doApply(final ObjectArrayList<ItemStack> generatedLoot, final LootContext context) {
            //Clear out the loot table
            generatedLoot.clear();

            // Precondition: the context's f_81455_ entity must be a Villager, or this cast throws
            // ClassCastException.
            Villager villager = (Villager) context.m_165124_(LootContextParams.f_81455_);

            // Runs before the profession check, so it also applies to villagers that get no loot.
            villager.m_35517_().m_148160_(GossipType.MAJOR_NEGATIVE);
            villager.m_35517_().m_148160_(GossipType.MINOR_NEGATIVE);


            //Villagers of this profession drop nothing
            if (!villager.m_7141_().m_35571_().equals(VillagerProfession.f_35590_)) {
                // A fresh Random drives the rolls, while the tag picks below use the villager's
                // own random source.
                Random rand = new Random();
                // Gives a value from 0 to 115, so the air staff drops 1 time in 116 when modernrs
                // is on.
                int airstaffroll = rand.nextInt(116);
                ItemStack airstaff = new ItemStack(ItemInit.STAFF_OF_AIR.get());
                ItemStack rs3droptable = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(rs3_villager_drops).getRandomElement(villager.m_217043_()).get());
                ItemStack osrsdroptable = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(osrs_villager_drops).getRandomElement(villager.m_217043_()).get());
                ItemStack arrowstack = new ItemStack(ItemInit.BRONZE_ARROW.get());
                ItemStack mindrunestack = new ItemStack(ItemInit.MIND_RUNE.get());
                ItemStack earthrunestack = new ItemStack(ItemInit.EARTH_RUNE.get());
                ItemStack firerunestack = new ItemStack(ItemInit.FIRE_RUNE.get());
                ItemStack chaosrunestack = new ItemStack(ItemInit.CHAOS_RUNE.get());
                //Special case: rs3-like air staff drop
                int droproll = rand.nextInt(16);
                // Gives a value from 0 to 157, which picks the branch of the table below.
                int decidedrop = rand.nextInt(158);
               // When the air staff drops, the droproll table is skipped entirely.
               if(RunicAgesConfig.modernrs.get() == true && airstaffroll == 0) {
                   //Add air staff to loot table
                   generatedLoot.add(airstaff);
               }
               //Else if the villager does a drop roll valued at 1 or higher
               //roll for a random drop on the originalrs-style droptable
               else if (droproll >= 1) {
                   // A value of 0 or 1 gives 7 bronze arrows (2 in 158); 2 to 6 gives 9 mind
                   // runes.
                   if(decidedrop <= 1) {
                       arrowstack.m_41764_(7);
                       generatedLoot.add(arrowstack);
                   } if(decidedrop >= 2 && decidedrop < 7) {
                       mindrunestack.m_41764_(9);
                       generatedLoot.add(mindrunestack);
                   }
                   // A value of 7 or 8 gives 4 earth runes, 9 or 10 gives 6 fire runes, and 11
                   // gives 2 chaos runes.
                   if(decidedrop >= 7 && decidedrop < 9) {
                       earthrunestack.m_41764_(4);
                       generatedLoot.add(earthrunestack);
                   }
                   if(decidedrop >= 9 && decidedrop < 11) {
                       firerunestack.m_41764_(6);
                       generatedLoot.add(firerunestack);
                   }
                   if(decidedrop == 11) {
                       chaosrunestack.m_41764_(2);
                       generatedLoot.add(chaosrunestack);
                   }
                   if(decidedrop >= 12 && decidedrop <= 44) {
                       // nextInt(11) + 2 gives a stack of 2 to 12 arrows.
                       arrowstack.m_41764_(rand.nextInt(11)+2);
                       generatedLoot.add(arrowstack);
                   }
                   // The item comes from the rs3 tag when modernrs is on, and from the osrs tag
                   // otherwise.
                   if(decidedrop >= 44) {
                       if (RunicAgesConfig.modernrs.get() == true) generatedLoot.add(rs3droptable);
                           else generatedLoot.add(osrsdroptable);
                   }
               }
                // Rolled on its own, whatever happened above, so an eye of newt drops 1 time in
                // 85, even alongside the air staff.
                int dropchance = rand.nextInt(85);
                ItemStack eyeofnewtstack = new ItemStack(ItemInit.EYE_OF_NEWT.get());
                if(dropchance == 0) {
                    generatedLoot.add(eyeofnewtstack);
                }
            }
        // For the excluded profession the list stays empty, since it was cleared above.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
