// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties())); // air
    public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties())); // iron_sword
    public static final Item f_42384_ = register("iron_shovel", new ShovelItem(Tiers.IRON, 1.5F, -3.0F, new Item.Properties())); // iron_shovel
    public static final Item f_42385_ = register("iron_pickaxe", new PickaxeItem(Tiers.IRON, 1, -2.8F, new Item.Properties())); // iron_pickaxe
    public static final Item f_42386_ = register("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties())); // iron_axe
    public static final Item f_42387_ = register("iron_hoe", new HoeItem(Tiers.IRON, -2, -1.0F, new Item.Properties())); // iron_hoe
    public static final Item f_42389_ = register("diamond_shovel", new ShovelItem(Tiers.DIAMOND, 1.5F, -3.0F, new Item.Properties())); // diamond_shovel
    public static final Item f_42391_ = register("diamond_axe", new AxeItem(Tiers.DIAMOND, 5.0F, -3.0F, new Item.Properties())); // diamond_axe
    public static final Item f_42394_ = register("netherite_shovel", new ShovelItem(Tiers.NETHERITE, 1.5F, -3.0F, new Item.Properties().m_41486_())); // netherite_shovel
    public static final Item f_42396_ = register("netherite_axe", new AxeItem(Tiers.NETHERITE, 5.0F, -3.0F, new Item.Properties().m_41486_())); // netherite_axe
    public static final Item f_42404_ = register("wheat_seeds", new BlockItem(Blocks.WHEAT, new Item.Properties())); // wheat_seeds: planted as wheat
    /**
     * Leather armour here is a plain ArmorItem, while vanilla makes its four pieces dyeable, so
     * this stub keeps no colour for them.
     */
    public static final Item f_42407_ = register("leather_helmet", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties())); // leather_helmet
    public static final Item f_42408_ = register("leather_chestplate", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, new Item.Properties())); // leather_chestplate
    public static final Item f_42410_ = register("apple", food(4, 0.3F, false)); // apple
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties())); // coal
    public static final Item f_42414_ = register("charcoal", new Item(new Item.Properties())); // charcoal
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties())); // iron_ingot
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties())); // gold_ingot
    public static final Item f_42421_ = register("wooden_shovel", new ShovelItem(Tiers.WOOD, 1.5F, -3.0F, new Item.Properties())); // wooden_shovel
    public static final Item f_42423_ = register("wooden_axe", new AxeItem(Tiers.WOOD, 6.0F, -3.2F, new Item.Properties())); // wooden_axe
    public static final Item f_42426_ = register("stone_shovel", new ShovelItem(Tiers.STONE, 1.5F, -3.0F, new Item.Properties())); // stone_shovel
    public static final Item f_42428_ = register("stone_axe", new AxeItem(Tiers.STONE, 7.0F, -3.2F, new Item.Properties())); // stone_axe
    public static final Item f_42431_ = register("golden_shovel", new ShovelItem(Tiers.GOLD, 1.5F, -3.0F, new Item.Properties())); // golden_shovel
    public static final Item f_42433_ = register("golden_axe", new AxeItem(Tiers.GOLD, 6.0F, -3.0F, new Item.Properties())); // golden_axe
    /**
     * Unlike vanilla's lava bucket, this plain item places no lava and leaves no empty bucket as a
     * crafting remainder; only its stack size of 1 matches.
     */
    public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41487_(1))); // lava_bucket
    public static final Item f_42461_ = register("clay_ball", new Item(new Item.Properties())); // clay_ball
    public static final Item f_42462_ = register("leather_leggings", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS, new Item.Properties())); // leather_leggings
    public static final Item f_42463_ = register("leather_boots", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties())); // leather_boots
    public static final Item f_42468_ = register("iron_helmet", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties())); // iron_helmet
    public static final Item f_42469_ = register("iron_chestplate", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties())); // iron_chestplate
    public static final Item f_42470_ = register("iron_leggings", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS, new Item.Properties())); // iron_leggings
    public static final Item f_42471_ = register("iron_boots", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties())); // iron_boots
    public static final Item f_42485_ = register("porkchop", food(3, 0.3F, true)); // porkchop
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties())); // bone
    /**
     * Unlike vanilla, this egg cannot be thrown; only its stack size of 16 matches.
     */
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16))); // egg
    public static final Item f_42526_ = register("cod", food(2, 0.1F, false)); // cod
    public static final Item f_42527_ = register("salmon", food(2, 0.1F, false)); // salmon
    public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties())); // lapis_lazuli
    /**
     * Pumpkin, melon and beetroot seeds are plain items here and plant nothing, unlike vanilla and
     * unlike the wheat seeds above.
     */
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(new Item.Properties())); // pumpkin_seeds
    public static final Item f_42578_ = register("melon_seeds", new Item(new Item.Properties())); // melon_seeds
    public static final Item f_42579_ = register("beef", food(3, 0.3F, true)); // beef
    public static final Item f_42581_ = register("chicken", food(2, 0.3F, true)); // chicken
    public static final Item f_42585_ = register("blaze_rod", new Item(new Item.Properties())); // blaze_rod
    /**
     * Carrot, potato and sweet berries are plain foods here, while in vanilla they also plant
     * crops.
     */
    public static final Item f_42619_ = register("carrot", food(3, 0.6F, false)); // carrot
    public static final Item f_42620_ = register("potato", food(1, 0.3F, false)); // potato
    public static final Item f_42658_ = register("mutton", food(2, 0.3F, true)); // mutton
    public static final Item f_42697_ = register("rabbit", food(3, 0.3F, true)); // rabbit
    public static final Item f_42733_ = register("beetroot_seeds", new Item(new Item.Properties())); // beetroot_seeds
    public static final Item f_42780_ = register("sweet_berries", food(2, 0.1F, false)); // sweet_berries
    public static final Item f_151050_ = register("raw_iron", new Item(new Item.Properties())); // raw_iron
    public static final Item f_151051_ = register("raw_copper", new Item(new Item.Properties())); // raw_copper

    /** Vanilla items that only data files name (recipes, tags); the mod names no field for them. */
    static {
        // These are plain items that stack to 64: unlike vanilla, the foods among them cannot be
        // eaten, and block items such as planks or wool place nothing.
        for (String id : new String[] {"baked_potato", "beetroot", "beetroot_soup", "brown_mushroom", "cooked_rabbit", "iron_nugget", "mushroom_stew", "oak_planks", "pumpkin", "pumpkin_pie", "rabbit_stew", "raw_gold", "red_mushroom", "stick", "string", "sugar", "white_wool"}) {
            register(id, new Item(new Item.Properties()));
        }
        register("leather", new Item(new Item.Properties())); // named by the vanilla leather armour recipes
    }

    static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }

    private static Item food(int nutrition, float saturation, boolean meat) {
        FoodProperties.Builder food = new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation);
        if (meat) {
            food.m_38757_();
        }
        return new Item(new Item.Properties().m_41489_(food.m_38767_()));
    }
}
