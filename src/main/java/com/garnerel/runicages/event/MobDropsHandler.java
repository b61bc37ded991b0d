/*
 * Rolls item rewards when a living entity dies. A single LivingDeathEvent subscriber first checks
 * whether the killer wears a ring-of-luck curio, then runs a long chain of independent instanceof
 * checks. Each check builds ItemEntity objects at the dead entity's m_20185_/m_20186_/m_20189_
 * coordinates and passes them to m_7967_ on its m_9236_ only when a fresh Random roll hits. The
 * checks are separate if statements rather than an else-if chain, so one entity can match many of
 * them; a Skeleton, for instance, gets its own roll in every block that names it. The ring stack,
 * the RunicAgesConfig.modernrs switch and the instance fields used as roll scratch space are the
 * state shared across blocks, while the bear and unicorn blocks skip rolls and the imp block maps
 * one roll onto banded rewards.
 */
package com.garnerel.runicages.event;

import com.garnerel.runicages.entities.mobs.BlackBearEntity;
import com.garnerel.runicages.entities.mobs.GrizzlyBearEntity;
import com.garnerel.runicages.entities.mobs.ImpEntity;
import com.garnerel.runicages.entities.mobs.UnicornEntity;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.Random;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.GlowSquid;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

public class MobDropsHandler {


    /**
     * Read only by the imp block, which draws two random entries from this tag on every imp death,
     * whether or not the roll reaches the tag band.
     */
    public static final TagKey<Item> imp_drops = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("runicages", "imp_drops"));
    public static final TagKey<Item> rs3_villager_drops = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("runicages", "rs3_villager_drops"));
    public static final TagKey<Item> osrs_villager_drops = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("runicages", "osrs_villager_drops"));

    /**
     * These int fields are scratch space for rolls. Every block that reads one assigns it first
     * within the same call, so a value left over from an earlier death never decides a later drop.
     * Several blocks instead declare a local of the same name, which shadows the field for that
     * block only.
     */
    int osrsherbdropchance;
    int talismanchance;
    int itemchance;
    /**
     * Set only in the imp block, to 0..75 with the ring or 0..100 without; its value falls into
     * exactly one of the reward bands checked at the end of the method.
     */
    int droptableroll;
    /**
     * Rolled independently of droptableroll; a value of 0 raises rune stacks to 10, sets bead
     * stacks to 2 and adds a second tag-drawn item.
     */
    int doubledropchance;
    int rs3herbdropchance;
    int rs3secondarydropchance;
    int osrssecondarydropchance;

    /**
     * Runs once per death event. Each block reads event.getEntity() again and constructs its
     * ItemEntity objects before checking the roll, so entities whose roll misses are built and
     * then discarded without being passed to m_7967_.
     */
    @SubscribeEvent
    public void mobdrops(LivingDeathEvent event) {


        // Only a killer that is a LivingEntity is searched; the curio lookup yields an Optional
        // triple whose right element is the worn stack. Any other source, or a killer without the
        // ring, leaves the f_41583_ fallback, and every later ring check tests this value through
        // m_41619_.
        ItemStack ring_of_luck = event.getSource().m_7639_() instanceof LivingEntity killer ? CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), killer).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_) : ItemStack.f_41583_;


        // Spiders get three separate outcomes here: a rare air talisman, an unconditional carcass
        // and, in the non-modern config only, a guam herb.
        if (event.getEntity() instanceof Spider)
        {
            // A new unseeded Random is created in each block, so rolls in different blocks are
            // independent of one another.
            Random rand = new Random();
            // This local talismanchance shadows the field of the same name, so the field keeps
            // whatever value it had.
            int talismanchance = rand.nextInt(48);


            ItemStack talismanstack = new ItemStack(ItemInit.AIR_TALISMAN.get());
            ItemStack corpsestack = new ItemStack(ItemInit.SPIDER_CARCASS.get());

            ItemEntity corpse = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), corpsestack);

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            // nextInt(48) returns 0..47, so a result of exactly 0 gives a 1 in 48 chance.
            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

            // The carcass has no roll and is passed to m_7967_ on every spider death.
            event.getEntity().m_9236_().m_7967_(corpse);

            // When !ring_of_luck.m_41619_() holds, the smaller bound is used: a 1 in 14 chance
            // instead of 1 in 18.
            if (!ring_of_luck.m_41619_())
            {
                osrsherbdropchance = rand.nextInt(14);
            }
            else
            {
                osrsherbdropchance = rand.nextInt(18);
            }

            ItemStack itemstack2 = new ItemStack(ItemInit.GRIMY_GUAM.get());

            ItemEntity item2 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack2);

            // The roll is made in both config states but only counts when modernrs is false; no
            // modern-mode spider herb exists in this block.
            if (!RunicAgesConfig.modernrs.get() && osrsherbdropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item2);
            }


        }

        // Bats and skeletons share a 1 in 48 air talisman roll, the same odds used for spiders
        // above.
        if (event.getEntity() instanceof Bat || event.getEntity() instanceof Skeleton)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(48);

            ItemStack talismanstack = new ItemStack(ItemInit.AIR_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }

       // Unlike most talisman blocks, this one writes the talismanchance field rather than a
       // local. With the ring the mind talisman odds are 1 in 97, without it 1 in 129.
       if (event.getEntity() instanceof Bat || event.getEntity() instanceof Skeleton || event.getEntity() instanceof Zombie)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                talismanchance = rand.nextInt(97);
            }
            else
            {
                talismanchance = rand.nextInt(129);
            }


            ItemStack talismanstack = new ItemStack(ItemInit.MIND_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }

        // These entities roll a mind talisman at a flat 1 in 28 with no ring adjustment. Witch and
        // Allay also match later blocks and get those rolls as well.
        if (event.getEntity() instanceof Villager || event.getEntity() instanceof Allay || event.getEntity() instanceof Evoker
        || event.getEntity() instanceof Pillager || event.getEntity() instanceof Piglin || event.getEntity() instanceof PiglinBrute
        || event.getEntity() instanceof Witch || event.getEntity() instanceof EnderMan || event.getEntity() instanceof Vindicator)
        {
           Random rand = new Random();
            int talismanchance = rand.nextInt(28);

            ItemStack talismanstack = new ItemStack(ItemInit.MIND_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }


        // Spiders, skeletons and zombies get a further, separate water talisman roll at 1 in 33.
        if (event.getEntity() instanceof Spider || event.getEntity() instanceof Skeleton || event.getEntity() instanceof Zombie)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(33);

            ItemStack talismanstack = new ItemStack(ItemInit.WATER_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }

        // Water-dwelling entities roll at 1 in 21. Frog also appears in the earth talisman and
        // herb blocks below, so one frog death can yield several items.
        if (event.getEntity() instanceof Drowned || event.getEntity() instanceof Squid
                || event.getEntity() instanceof AbstractFish || event.getEntity() instanceof Axolotl
                || event.getEntity() instanceof Frog || event.getEntity() instanceof GlowSquid)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(21);

            ItemStack talismanstack = new ItemStack(ItemInit.WATER_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }


        // These entities share an earth talisman roll that is more generous than the single-value
        // checks elsewhere.
        if (event.getEntity() instanceof Spider || event.getEntity() instanceof Skeleton || event.getEntity() instanceof Zombie
        || event.getEntity() instanceof Bat || event.getEntity() instanceof Frog)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(64);

            ItemStack talismanstack = new ItemStack(ItemInit.EARTH_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            // Values 0..9 all hit, giving 10 of the 64 outcomes from nextInt(64), about 15.6%.
            if (talismanchance <= 9)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }

        // Frogs and husks roll tarromin here and marrentill in the next block, each with its own
        // roll, so both can drop on one death.
        if (event.getEntity() instanceof Frog || event.getEntity() instanceof Husk)
        {

           Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                itemchance = rand.nextInt(14);
            }
            else
            {
                itemchance = rand.nextInt(19);
            }



            ItemStack itemstack = new ItemStack(ItemInit.GRIMY_TARROMIN.get());

            ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack);

            // The <= 1 test accepts two outcomes: 2 of 14 (about 14.3%) with the ring and 2 of 19
            // (about 10.5%) without.
            if (itemchance <= 1)
            {
                event.getEntity().m_9236_().m_7967_(item);
            }

        }

        // Same bounds and threshold as the tarromin block, but a fresh roll, so the two herbs are
        // independent.
        if (event.getEntity() instanceof Frog || event.getEntity() instanceof Husk)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                itemchance = rand.nextInt(14);
            }
            else
            {
                itemchance = rand.nextInt(19);
            }

            ItemStack itemstack = new ItemStack(ItemInit.GRIMY_MARRENTILL.get());

            ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack);

            if (itemchance <= 1)
            {
                event.getEntity().m_9236_().m_7967_(item);
            }

        }


        // Husks alone roll the silver stone spirit, using the same 2 of 14 or 2 of 19 odds as the
        // herb blocks above.
        if (event.getEntity() instanceof Husk)
        {

            Random rand = new Random();

            if (!ring_of_luck.m_41619_())
            {
                itemchance = rand.nextInt(14);
            }
            else
            {
                itemchance = rand.nextInt(19);
            }


            ItemStack itemstack = new ItemStack(ItemInit.SILVER_STONE_SPIRIT.get());

            ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack);

            if (itemchance <= 1)
            {
                event.getEntity().m_9236_().m_7967_(item);
            }

        }


        // Skeleton tarromin: 2 of 34 with the ring, 2 of 45 without.
        if (event.getEntity() instanceof Skeleton)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                itemchance = rand.nextInt(34);
            }
            else
            {
                itemchance = rand.nextInt(45);
            }

            ItemStack itemstack = new ItemStack(ItemInit.GRIMY_TARROMIN.get());

            ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack);

            if (itemchance <= 1)
            {
                event.getEntity().m_9236_().m_7967_(item);
            }

        }


        // This block uses a local itemchance and never consults the ring, so skeleton marrentill
        // is always 2 of 45.
        if (event.getEntity() instanceof Skeleton)
        {

            Random rand = new Random();
            int itemchance = rand.nextInt(45);
            ItemStack itemstack = new ItemStack(ItemInit.GRIMY_MARRENTILL.get());

            ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack);

            if (itemchance <= 1)
            {
                event.getEntity().m_9236_().m_7967_(item);
            }

        }


        // Zombie tarromin: 2 of 52 with the ring (about 3.8%), 2 of 71 without (about 2.8%).
        if (event.getEntity() instanceof Zombie)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                itemchance = rand.nextInt(52);
            }
            else
            {
                itemchance = rand.nextInt(71);
            }



            ItemStack itemstack = new ItemStack(ItemInit.GRIMY_TARROMIN.get());

            ItemEntity item = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack);

            if (itemchance <= 1)
            {
                event.getEntity().m_9236_().m_7967_(item);
            }

        }

       // The cast only runs after instanceof Villager succeeds, because && short-circuits. Only
       // villagers whose profession equals VillagerProfession.f_35590_ enter this block.
       if (event.getEntity() instanceof Villager && ((Villager) event.getEntity()).m_7141_().m_35571_().equals(VillagerProfession.f_35590_))
       {

           Random rand = new Random();
            int talismanchance = rand.nextInt(64);
            ItemStack talismanstack = new ItemStack(ItemInit.EARTH_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            // Values 0..18 hit: 19 of 64 outcomes, about 29.7%. Such a villager still gets the
            // mind talisman roll from the villager group above and the body talisman roll further
            // down.
            if (talismanchance <= 18)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }

        // A wolf drops guam only on an exact 0: 1 in 49 with the ring, 1 in 65 without.
        if (event.getEntity() instanceof Wolf)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                itemchance = rand.nextInt(49);
            }
            else
            {
                itemchance = rand.nextInt(65);
            }



            ItemStack item1 = new ItemStack(ItemInit.GRIMY_GUAM.get());

            ItemEntity itemdrop = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), item1);


            if (itemchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(itemdrop);
            }

        }


        // Witches roll four values per death, an rs3 and an osrs value for both the herb and the
        // secondary, but only the pair matching modernrs can take effect.
        if (event.getEntity() instanceof Witch)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                rs3herbdropchance = rand.nextInt(24);
                osrsherbdropchance = rand.nextInt(21);
                rs3secondarydropchance = rand.nextInt(24);
                osrssecondarydropchance = rand.nextInt(21);
            }
            else
            {
                rs3herbdropchance = rand.nextInt(32);
                osrsherbdropchance = rand.nextInt(28);
                rs3secondarydropchance = rand.nextInt(32);
                osrssecondarydropchance = rand.nextInt(28);
            }



            ItemStack itemstack1 = new ItemStack(ItemInit.GRIMY_GUAM.get());

            ItemEntity item1 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack1);

            ItemStack itemstack2 = new ItemStack(ItemInit.EYE_OF_NEWT.get());

            ItemEntity item2 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack2);


            // Each of these four checks pairs one config state with one roll, so a witch yields at
            // most one guam and one eye of newt. With modernrs on and the ring worn, each has a 1
            // in 24 chance; with modernrs off and no ring, 1 in 28 each.
            if (RunicAgesConfig.modernrs.get() && rs3herbdropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item1);
            }

            if (!RunicAgesConfig.modernrs.get() && osrsherbdropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item1);
            }


            if (RunicAgesConfig.modernrs.get() && rs3secondarydropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item2);
            }

            if (!RunicAgesConfig.modernrs.get() && osrssecondarydropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item2);
            }

        }


        // Skeletons roll guam here on top of the tarromin and marrentill blocks: modern odds are 1
        // in 48 or 1 in 64, old odds 1 in 59 or 1 in 78, depending on the ring.
        if (event.getEntity() instanceof Skeleton)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                rs3herbdropchance = rand.nextInt(48);
                osrsherbdropchance = rand.nextInt(59);
            }
            else
            {
                rs3herbdropchance = rand.nextInt(64);
                osrsherbdropchance = rand.nextInt(78);
            }



            ItemStack itemstack1 = new ItemStack(ItemInit.GRIMY_GUAM.get());

            ItemEntity item1 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack1);

            // Only one of these two checks can match for a given config read, so at most one guam
            // drops from this block.
            if (RunicAgesConfig.modernrs.get() && rs3herbdropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item1);
            }

            if (!RunicAgesConfig.modernrs.get() && osrsherbdropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item1);
            }

        }

        // Goats roll an earth talisman at a flat 1 in 21.
        if (event.getEntity() instanceof Goat)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(21);
            ItemStack talismanstack = new ItemStack(ItemInit.EARTH_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }


        // Allays and vexes share a 1 in 21 air talisman roll; these two types are also the only
        // ones excluded from the body talisman block below.
        if (event.getEntity() instanceof Allay || event.getEntity() instanceof Vex)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(21);
            ItemStack talismanstack = new ItemStack(ItemInit.AIR_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }

        // Blazes, magma cubes, striders and camels roll a fire talisman at 1 in 21.
        if (event.getEntity() instanceof Blaze || event.getEntity() instanceof MagmaCube
        || event.getEntity() instanceof Strider || event.getEntity() instanceof Camel)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(21);
            ItemStack talismanstack = new ItemStack(ItemInit.FIRE_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }


        // Wither skeletons roll a fire talisman at 1 in 26.
        if (event.getEntity() instanceof WitherSkeleton)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(26);
            ItemStack talismanstack = new ItemStack(ItemInit.FIRE_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }


        // Skeletons get a separate fire talisman roll at 1 in 33.
        if (event.getEntity() instanceof Skeleton)
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(33);
            ItemStack talismanstack = new ItemStack(ItemInit.FIRE_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }


        // This block is the catch-all. Any dying entity that is neither a Vex nor an Allay,
        // including types no other block names, rolls a body talisman at 1 in 49.
        if (!(event.getEntity() instanceof Vex) && !(event.getEntity() instanceof Allay))
        {

            Random rand = new Random();
            int talismanchance = rand.nextInt(49);
            ItemStack talismanstack = new ItemStack(ItemInit.BODY_TALISMAN.get());

            ItemEntity talisman = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), talismanstack);

            if (talismanchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(talisman);
            }

        }


        // Zombies roll guam and eye of newt by the same config-paired scheme as witches. The osrs
        // secondary bound differs slightly from the osrs herb bound: 43 against 42 with the ring,
        // 57 against 55 without.
        if (event.getEntity() instanceof Zombie)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                rs3herbdropchance = rand.nextInt(48);
                osrsherbdropchance = rand.nextInt(42);
                rs3secondarydropchance = rand.nextInt(48);
                osrssecondarydropchance = rand.nextInt(43);
            }
            else
            {
                rs3herbdropchance = rand.nextInt(64);
                osrsherbdropchance = rand.nextInt(55);
                rs3secondarydropchance = rand.nextInt(64);
                osrssecondarydropchance = rand.nextInt(57);
            }


            ItemStack itemstack1 = new ItemStack(ItemInit.GRIMY_GUAM.get());

            ItemEntity item1 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack1);

            ItemStack itemstack2 = new ItemStack(ItemInit.EYE_OF_NEWT.get());

            ItemEntity item2 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack2);


            // As in the witch block, modernrs decides which pair of rolls counts, so at most one
            // guam and one eye of newt drop.
            if (RunicAgesConfig.modernrs.get() && rs3herbdropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item1);
            }

            if (!RunicAgesConfig.modernrs.get() && osrsherbdropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item1);
            }


            if (RunicAgesConfig.modernrs.get() && rs3secondarydropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item2);
            }

            if (!RunicAgesConfig.modernrs.get() && osrssecondarydropchance == 0)
            {
                event.getEntity().m_9236_().m_7967_(item2);
            }

        }

        // Both bear types always give the same three items, with no roll and no ring effect.
        if (event.getEntity() instanceof GrizzlyBearEntity || event.getEntity() instanceof BlackBearEntity)
        {

            ItemStack itemstack1 = new ItemStack(Items.f_42500_);

            ItemEntity item1 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack1);

            ItemStack itemstack2 = new ItemStack(ItemInit.BEAR_FUR.get());

            ItemEntity item2 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack2);

            ItemStack itemstack3 = new ItemStack(ItemInit.RAW_BEAR_MEAT.get());

            ItemEntity item3 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack3);

            // All three are passed to m_7967_ unconditionally, in this order.
            event.getEntity().m_9236_().m_7967_(item1);
            event.getEntity().m_9236_().m_7967_(item2);
            event.getEntity().m_9236_().m_7967_(item3);

        }

        // Unicorns always give Items.f_42500_ and a unicorn horn, with no roll.
        if (event.getEntity() instanceof UnicornEntity)
        {

            ItemStack itemstack1 = new ItemStack(Items.f_42500_);

            ItemEntity item1 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack1);

            ItemStack itemstack2 = new ItemStack(ItemInit.UNICORN_HORN.get());

            ItemEntity item2 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), itemstack2);

            event.getEntity().m_9236_().m_7967_(item1);
            event.getEntity().m_9236_().m_7967_(item2);


        }


        // Imps use one roll split into bands, plus a separate bonus roll, instead of an
        // independent chance per item.
        if (event.getEntity() instanceof ImpEntity)
        {

            Random rand = new Random();
            if (!ring_of_luck.m_41619_())
            {
                // The ring shrinks the range from 0..100 to 0..75. The rune and bead bands keep
                // fixed widths, so the ring raises their share of outcomes.
                droptableroll = rand.nextInt(76);
                doubledropchance = rand.nextInt(76);
            }
            else
            {
                droptableroll = rand.nextInt(101);
                doubledropchance = rand.nextInt(101);
            }

            // Added to the base count of 5 on a bonus hit, so a hit rune stack gets 10.
            int bonusrunemodifier = 5;

           //Runes
            ItemStack firestack = new ItemStack(ItemInit.FIRE_RUNE.get());

            ItemEntity fire_rune = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), firestack);

            ItemStack bodystack = new ItemStack(ItemInit.BODY_RUNE.get());

            ItemEntity body_rune = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), bodystack);

            ItemStack earthstack = new ItemStack(ItemInit.EARTH_RUNE.get());

            ItemEntity earth_rune = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), earthstack);

            ItemStack mindstack = new ItemStack(ItemInit.MIND_RUNE.get());

            ItemEntity mind_rune = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), mindstack);

            ItemStack waterstack = new ItemStack(ItemInit.WATER_RUNE.get());

            ItemEntity water_rune = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), waterstack);

            //Beads
            ItemStack whitebeadstack = new ItemStack(ItemInit.WHITE_BEAD.get());

            ItemEntity whitebead = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), whitebeadstack);

            ItemStack redbeadstack = new ItemStack(ItemInit.RED_BEAD.get());

            ItemEntity redbead = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), redbeadstack);

            ItemStack yellowbeadstack = new ItemStack(ItemInit.YELLOW_BEAD.get());

            ItemEntity yellowbead = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), yellowbeadstack);

            ItemStack blackbeadstack = new ItemStack(ItemInit.BLACK_BEAD.get());

            ItemEntity blackbead = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), blackbeadstack);

            //Droptable
            ItemStack droptable1 = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(imp_drops).getRandomElement(event.getEntity().m_217043_()).get());

            ItemEntity droptableitem1 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), droptable1);

            ItemStack droptable2 = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(imp_drops).getRandomElement(event.getEntity().m_217043_()).get());

            ItemEntity droptableitem2 = new ItemEntity(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), droptable2);


            // Band 0, a single value: fire runes hit 1 in 76 with the ring and 1 in 101 without.
            if (droptableroll == 0)
            {
                // On a bonus hit the count passed to m_41764_ is 10; otherwise it is 5.
                if (doubledropchance == 0)
                {
                    firestack.m_41764_(5 + bonusrunemodifier);
                }
                else
                {
                    firestack.m_41764_(5);
                }

                event.getEntity().m_9236_().m_7967_(fire_rune);


            }
            // Band 1..2, two values: body runes.
            if (droptableroll >= 1 && droptableroll < 3)
            {
                if (doubledropchance == 0)
                {
                    bodystack.m_41764_(5 + bonusrunemodifier);
                }
                else
                {
                    bodystack.m_41764_(5);
                }

                event.getEntity().m_9236_().m_7967_(body_rune);
            }
            // Band 3..5, three values: earth runes.
            if (droptableroll >= 3 && droptableroll < 6)
            {
                if (doubledropchance == 0)
                {
                    earthstack.m_41764_(5 + bonusrunemodifier);
                }
                else
                {
                    earthstack.m_41764_(5);
                }

                event.getEntity().m_9236_().m_7967_(earth_rune);
            }
            // Band 6..10, five values: mind runes.
            if (droptableroll >= 6 && droptableroll < 11)
            {
                if (doubledropchance == 0)
                {
                    mindstack.m_41764_(5 + bonusrunemodifier);
                }
                else
                {
                    mindstack.m_41764_(5);
                }

                event.getEntity().m_9236_().m_7967_(mind_rune);
            }
            // Band 11..15, five values: water runes.
            if (droptableroll >= 11 && droptableroll < 16)
            {
                if (doubledropchance == 0)
                {
                    waterstack.m_41764_(5 + bonusrunemodifier);
                }
                else
                {
                    waterstack.m_41764_(5);
                }

                event.getEntity().m_9236_().m_7967_(water_rune);
            }
            // Band 16..19, four values: white bead. m_41764_(2) is only called on a bonus hit;
            // otherwise the stack keeps the count it was built with, and the bead is passed to
            // m_7967_ either way.
            if (droptableroll >= 16 && droptableroll < 20)
            {
                if (doubledropchance == 0)
                {
                    whitebeadstack.m_41764_(2);
                }

                event.getEntity().m_9236_().m_7967_(whitebead);
            }
            // Band 20..25, six values: red bead.
            if (droptableroll >= 20 && droptableroll < 26)
            {
                if (doubledropchance == 0)
                {
                    redbeadstack.m_41764_(2);
                }

                event.getEntity().m_9236_().m_7967_(redbead);
            }
            // Band 26..30, five values: yellow bead.
            if (droptableroll >= 26 && droptableroll < 31)
            {
                if (doubledropchance == 0)
                {
                    yellowbeadstack.m_41764_(2);
                }

                event.getEntity().m_9236_().m_7967_(yellowbead);
            }
            // Band 31..38, eight values: black bead.
            if (droptableroll >= 31 && droptableroll < 39)
            {
                if (doubledropchance == 0)
                {
                    blackbeadstack.m_41764_(2);
                }

                event.getEntity().m_9236_().m_7967_(blackbead);
            }
            // The open-ended top band takes 39..75 with the ring (37 of 76 values, about 48.7%)
            // and 39..100 without (62 of 101, about 61.4%). This is the only band whose share
            // shrinks when the ring is worn.
            if (droptableroll >= 39)
            {


                event.getEntity().m_9236_().m_7967_(droptableitem1);
                // The second tag item was drawn independently of the first and may be the same
                // item.
                if (doubledropchance == 0)
                    event.getEntity().m_9236_().m_7967_(droptableitem2);


            }

        }

    }



}
