/*
 * Registers the mod's items with Forge through one DeferredRegister under the runicages namespace,
 * with one static RegistryObject field per item. It also holds the food, tool-tier and
 * armor-material values those items are built from. Each field only queues a name and a supplier.
 * The suppliers run later, in declaration order, when the item registry fires, and only after that
 * does get() on a field return an item. The nested Foods, ToolTiers and ArmorTiers classes are
 * read only inside those suppliers, so their static values are built during registration rather
 * than when ItemInit loads.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.items.BankCertificateItem;
import com.garnerel.runicages.items.MagicNotepaperItem;
import com.garnerel.runicages.items.cooking.BananaItem;
import com.garnerel.runicages.items.cooking.CookedMeatItem;
import com.garnerel.runicages.items.cooking.RawBearMeatItem;
import com.garnerel.runicages.items.cooking.RawSpiderOnStickItem;
import com.garnerel.runicages.items.cooking.SpiderCarcassItem;
import com.garnerel.runicages.items.cooking.SpiderOnStickItem;
import com.garnerel.runicages.items.crafting.ClayBowlItem;
import com.garnerel.runicages.items.crafting.JewelryMoldPackItem;
import com.garnerel.runicages.items.crafting.gems.CrushedGemItem;
import com.garnerel.runicages.items.crafting.gems.cut.OpalItem;
import com.garnerel.runicages.items.crafting.gems.cut.SapphireItem;
import com.garnerel.runicages.items.crafting.gems.uncut.UncutOpalItem;
import com.garnerel.runicages.items.crafting.gems.uncut.UncutSapphireItem;
import com.garnerel.runicages.items.crafting.leather.CowhideItem;
import com.garnerel.runicages.items.crafting.leather.HardLeatherItem;
import com.garnerel.runicages.items.crafting.leather.SoftLeatherItem;
import com.garnerel.runicages.items.crafting.material.ThreadItem;
import com.garnerel.runicages.items.crafting.tools.ChiselItem;
import com.garnerel.runicages.items.crafting.tools.NeedleItem;
import com.garnerel.runicages.items.crafting.tools.PestleAndMortarItem;
import com.garnerel.runicages.items.crafting.tools.SewingKitItem;
import com.garnerel.runicages.items.farming.FishingBaitItem;
import com.garnerel.runicages.items.farming.produce.BarleyItem;
import com.garnerel.runicages.items.farming.produce.CabbageItem;
import com.garnerel.runicages.items.farming.produce.OnionItem;
import com.garnerel.runicages.items.farming.produce.RedberryItem;
import com.garnerel.runicages.items.farming.seeds.BarleySeedItem;
import com.garnerel.runicages.items.farming.seeds.CabbageSeedItem;
import com.garnerel.runicages.items.farming.seeds.GuamSeedItem;
import com.garnerel.runicages.items.farming.seeds.OnionSeedItem;
import com.garnerel.runicages.items.farming.seeds.RedberrySeedItem;
import com.garnerel.runicages.items.herblore.VialOfWaterItem;
import com.garnerel.runicages.items.herblore.VialOfWaterPackItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanAvantoeItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanCadantineItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanDwarfWeedItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanGuamItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanHarralanderItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanIritItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanKwuarmItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanLantadymeItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanMarrentillItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanRanarrItem;
import com.garnerel.runicages.items.herblore.herbs.clean.CleanTarrominItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyAvantoeItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyCadantineItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyDwarfWeedItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyGuamItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyHarralanderItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyIritItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyKwuarmItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyLantadymeItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyMarrentillItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyRanarrItem;
import com.garnerel.runicages.items.herblore.herbs.grimy.GrimyTarrominItem;
import com.garnerel.runicages.items.herblore.potions.AntipoisonPotionItem;
import com.garnerel.runicages.items.herblore.potions.AttackPotionItem;
import com.garnerel.runicages.items.herblore.potions.DefensePotionItem;
import com.garnerel.runicages.items.herblore.potions.MagicPotionItem;
import com.garnerel.runicages.items.herblore.potions.RangingPotionItem;
import com.garnerel.runicages.items.herblore.secondaries.BearFurItem;
import com.garnerel.runicages.items.herblore.secondaries.BlackBeadItem;
import com.garnerel.runicages.items.herblore.secondaries.EyeOfNewtItem;
import com.garnerel.runicages.items.herblore.secondaries.RedBeadItem;
import com.garnerel.runicages.items.herblore.secondaries.UnicornHornDustItem;
import com.garnerel.runicages.items.herblore.secondaries.UnicornHornItem;
import com.garnerel.runicages.items.herblore.secondaries.WhiteBeadItem;
import com.garnerel.runicages.items.herblore.secondaries.YellowBeadItem;
import com.garnerel.runicages.items.herblore.unfinished.GuamPotionUnfItem;
import com.garnerel.runicages.items.herblore.unfinished.MarrentillPotionUnfItem;
import com.garnerel.runicages.items.herblore.unfinished.TarrominPotionUnfItem;
import com.garnerel.runicages.items.magic.armor.wizard.WizardBootsItem;
import com.garnerel.runicages.items.magic.armor.wizard.WizardHatItem;
import com.garnerel.runicages.items.magic.armor.wizard.WizardRobeSkirtItem;
import com.garnerel.runicages.items.magic.armor.wizard.WizardRobeTopItem;
import com.garnerel.runicages.items.magic.enchanted.lapis.RingOfLuckItem;
import com.garnerel.runicages.items.magic.enchanted.opal.AmuletOfBountifulHarvestItem;
import com.garnerel.runicages.items.magic.enchanted.sapphire.BraceletOfClayItem;
import com.garnerel.runicages.items.magic.enchanted.sapphire.RingOfRecoilItem;
import com.garnerel.runicages.items.magic.spells.AirStrikeSpellItem;
import com.garnerel.runicages.items.magic.spells.ConfuseSpellItem;
import com.garnerel.runicages.items.magic.spells.EarthStrikeSpellItem;
import com.garnerel.runicages.items.magic.spells.FireStrikeSpellItem;
import com.garnerel.runicages.items.magic.spells.WaterStrikeSpellItem;
import com.garnerel.runicages.items.magic.spells.WeakenSpellItem;
import com.garnerel.runicages.items.magic.tablets.BonesToBananasTabletItem;
import com.garnerel.runicages.items.magic.tablets.EnchantSapphireTabletItem;
import com.garnerel.runicages.items.magic.tablets.HomeTeleportTabletItem;
import com.garnerel.runicages.items.magic.weapons.StaffItem;
import com.garnerel.runicages.items.magic.weapons.StaffOfAirItem;
import com.garnerel.runicages.items.magic.weapons.WizardWandItem;
import com.garnerel.runicages.items.mining.stonespirits.CopperStoneSpiritItem;
import com.garnerel.runicages.items.mining.stonespirits.IronStoneSpiritItem;
import com.garnerel.runicages.items.mining.stonespirits.SilverStoneSpiritItem;
import com.garnerel.runicages.items.mining.stonespirits.TinStoneSpiritItem;
import com.garnerel.runicages.items.misc.AshesItem;
import com.garnerel.runicages.items.misc.BurntMeatItem;
import com.garnerel.runicages.items.misc.ChefsHatItem;
import com.garnerel.runicages.items.misc.FlierItem;
import com.garnerel.runicages.items.ore.BluriteOreItem;
import com.garnerel.runicages.items.ore.CopperOreItem;
import com.garnerel.runicages.items.ore.HardClayItem;
import com.garnerel.runicages.items.ore.IronOreItem;
import com.garnerel.runicages.items.ore.MithrilOreItem;
import com.garnerel.runicages.items.ore.SilverOreItem;
import com.garnerel.runicages.items.ore.TinOreItem;
import com.garnerel.runicages.items.ranged.BronzeArrowItem;
import com.garnerel.runicages.items.runecrafting.PureEssenceItem;
import com.garnerel.runicages.items.runecrafting.RuneEssenceItem;
import com.garnerel.runicages.items.runecrafting.runes.AirRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.BodyRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.ChaosRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.CosmicRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.EarthRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.FireRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.LawRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.MindRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.NatureRuneItem;
import com.garnerel.runicages.items.runecrafting.runes.WaterRuneItem;
import com.garnerel.runicages.items.runecrafting.talismans.AirTalismanItem;
import com.garnerel.runicages.items.runecrafting.talismans.BodyTalismanItem;
import com.garnerel.runicages.items.runecrafting.talismans.EarthTalismanItem;
import com.garnerel.runicages.items.runecrafting.talismans.FireTalismanItem;
import com.garnerel.runicages.items.runecrafting.talismans.MindTalismanItem;
import com.garnerel.runicages.items.runecrafting.talismans.WaterTalismanItem;
import com.garnerel.runicages.items.smithing.HammerItem;
import com.garnerel.runicages.items.smithing.blurite.BluriteBarItem;
import com.garnerel.runicages.items.smithing.blurite.BluriteSwordItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeBarItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeBootsItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeChainbodyItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeDaggerItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeHatchetItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeHelmItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeMaceItem;
import com.garnerel.runicages.items.smithing.bronze.BronzePickaxeItem;
import com.garnerel.runicages.items.smithing.bronze.BronzePlatebodyItem;
import com.garnerel.runicages.items.smithing.bronze.BronzePlatelegsItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeSqShieldItem;
import com.garnerel.runicages.items.smithing.bronze.BronzeSwordItem;
import com.garnerel.runicages.items.smithing.bronze.salvage.TinyPlatedBronzeSalvageItem;
import com.garnerel.runicages.items.smithing.bronze.salvage.TinySpikyIronSalvageItem;
import com.garnerel.runicages.items.smithing.mithril.MithrilBarItem;
import com.garnerel.runicages.items.smithing.silver.SilverBarItem;
import com.garnerel.runicages.items.smithing.steel.SteelBarItem;
import com.garnerel.runicages.items.smithing.unfinishedbars.UnfinishedBronzePickaxeItem;
import com.garnerel.runicages.items.woodcutting.BirchLogItem;
import com.garnerel.runicages.items.woodcutting.BirdsNestEggItem;
import com.garnerel.runicages.items.woodcutting.BirdsNestItem;
import com.garnerel.runicages.items.woodcutting.BirdsNestSeedsItem;
import com.garnerel.runicages.items.woodcutting.LightThatchSparItem;
import com.garnerel.runicages.items.woodcutting.NormalTreeLogItem;
import com.garnerel.runicages.items.woodcutting.SkewerStickItem;
import com.garnerel.runicages.items.woodcutting.StrungRabbitFootItem;
import com.garnerel.runicages.util.RunicAgesArmorMaterial;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state: ITEMS plus one RegistryObject per item, so no instance is ever needed.
 * A RegistryObject is a handle, not the item itself, so callers must wait until registration has
 * run before calling get() on any field here.
 */
public class ItemInit {

    /**
     * Must stay the first static field, because Java runs static initializers top to bottom and
     * every ITEMS.register call below would hit a null ITEMS if this moved down. Each name becomes
     * runicages:<name> and must be lowercase. A repeated name makes register throw while ItemInit
     * loads. Saved worlds, recipes, loot tables and models refer to that string, not the Java
     * field name, so renaming a string orphans existing data. Nothing is created until ITEMS is
     * attached to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "runicages");

    //Jewelry
    public static final RegistryObject<Item>
            RING_OF_RECOIL = ITEMS.register("ring_of_recoil",
            () -> new RingOfRecoilItem(new Item.Properties()));
        /**
         * Both rings get plain Properties, so anything they do on equip or use lives in
         * RingOfRecoilItem and RingOfLuckItem. Their noted copies, registered far below, are
         * separate bare items.
         */
        public static final RegistryObject<Item>
            RING_OF_LUCK = ITEMS.register("ring_of_luck",
            () -> new RingOfLuckItem(new Item.Properties()));

    //Weapons and tools
    public static final RegistryObject<SwordItem>
            BRONZE_DAGGER = ITEMS.register("bronze_dagger",
            () -> new BronzeDaggerItem(ToolTiers.BRONZE, 2, 5.0F, new Item.Properties()));
    /**
     * The dagger, mace and sword all pass the same ToolTiers.BRONZE, 2 and 5.0F, so they can
     * differ only through their own classes. The dagger's supplier is the first code to read
     * ToolTiers. That read initializes ToolTiers and registers its tiers with TierSortingRegistry
     * during item registration, not when ItemInit loads.
     */
    public static final RegistryObject<SwordItem>
            BRONZE_MACE = ITEMS.register("bronze_mace",
            () -> new BronzeMaceItem(ToolTiers.BRONZE, 2, 5.0F, new Item.Properties()));
    /**
     * Declaring the field as RegistryObject<SwordItem> makes the compiler require BronzeSwordItem
     * to extend SwordItem, and lets callers use get() as a SwordItem without a cast. The same
     * holds for the pickaxe, hatchet, shield and armor fields with their narrower types.
     */
    public static final RegistryObject<SwordItem>
            BRONZE_SWORD = ITEMS.register("bronze_sword",
            () -> new BronzeSwordItem(ToolTiers.BRONZE, 2, 5.0F, new Item.Properties()));

    /**
     * Returns a new Item.Properties on every call. Properties is a mutable builder, so one shared
     * instance handed to several items would let a setting chained for one of them, such as the
     * m_41489_ calls below, leak into the others.
     */
    private static Item.Properties props() {
        return new Item.Properties();
    }

    //Armor
        public static RegistryObject<ArmorItem> BRONZE_HELM = ITEMS.register("bronze_helm",
                () -> new BronzeHelmItem(ArmorTiers.BRONZE, ArmorItem.Type.HELMET, props()));
        /**
         * Only the chainbody uses ArmorTiers.BRONZE_CHAINBODY; the helm, platebody, platelegs and
         * boots share ArmorTiers.BRONZE. ArmorItem.Type picks the slot, so the chainbody and the
         * platebody both fill the chest slot and differ in material values and class.
         */
        public static RegistryObject<ArmorItem> BRONZE_CHAINBODY = ITEMS.register("bronze_chainbody",
                () -> new BronzeChainbodyItem(ArmorTiers.BRONZE_CHAINBODY, ArmorItem.Type.CHESTPLATE, props()));
        /**
         * The helm's supplier is the first to read ArmorTiers, so it initializes every material
         * there. BRONZE_BAR is registered well after these pieces, which is why each material's
         * repair ingredient must stay inside a lambda instead of calling get() at once.
         */
        public static RegistryObject<ArmorItem> BRONZE_PLATEBODY = ITEMS.register("bronze_platebody",
                () -> new BronzePlatebodyItem(ArmorTiers.BRONZE, ArmorItem.Type.CHESTPLATE, props()));
        /**
         * The legs and boots reuse the same BRONZE material object as the helm and platebody, so
         * editing that material changes all four pieces together.
         */
        public static RegistryObject<ArmorItem> BRONZE_PLATELEGS = ITEMS.register("bronze_platelegs",
                () -> new BronzePlatelegsItem(ArmorTiers.BRONZE, ArmorItem.Type.LEGGINGS, props()));
        public static RegistryObject<ArmorItem> BRONZE_BOOTS = ITEMS.register("bronze_boots",
                () -> new BronzeBootsItem(ArmorTiers.BRONZE, ArmorItem.Type.BOOTS, props()));
    //Shield
    public static final RegistryObject<ShieldItem>
            BRONZE_SQ_SHIELD = ITEMS.register("bronze_sq_shield",
            () -> new BronzeSqShieldItem(new Item.Properties().m_41503_(168)));

    //MISC ITEMS AND RAW MATERIALS

    public static final RegistryObject<SwordItem>
            IRON_DAGGER = ITEMS.register("iron_dagger",
            () -> new BronzeDaggerItem(Tiers.IRON, 2, 5.0F, new Item.Properties()));
    /**
     * Blurite passes 3 where the bronze weapons pass 2, together with ToolTiers.BLURITE. The iron
     * dagger just above reuses BronzeDaggerItem on vanilla Tiers.IRON rather than a ToolTiers
     * entry, so whatever BronzeDaggerItem adds applies to that dagger as well.
     */
    public static final RegistryObject<SwordItem>
            BLURITE_SWORD = ITEMS.register("blurite_sword",
            () -> new BluriteSwordItem(ToolTiers.BLURITE, 3, 5.0F, new Item.Properties()));
    /**
     * The pickaxe's mining ability comes from ToolTiers.BRONZE: level 1, its place in
     * TierSortingRegistry between stone and iron, and the NEEDS_BRONZE_TOOL block tag given to
     * that tier.
     */
    public static final RegistryObject<PickaxeItem>
            BRONZE_PICKAXE = ITEMS.register("bronze_pickaxe",
            () -> new BronzePickaxeItem(ToolTiers.BRONZE, 2, 5.0F, new Item.Properties()));
    /**
     * Each ore item gets its own class and plain Properties. Loot tables and recipes must use the
     * registry string, which matters below, where a few names and fields diverge.
     */
    public static final RegistryObject<Item>
            COPPER_ORE = ITEMS.register("copper_ore", () -> new CopperOreItem(new Item.Properties()));
    public static final RegistryObject<Item>
            TIN_ORE = ITEMS.register("tin_ore", () -> new TinOreItem(new Item.Properties()));
    /**
     * The registry name is iron_ore_item although the field is IRON_ORE, so data files must use
     * runicages:iron_ore_item. Changing the string to match the field would detach the items
     * already held in saved worlds.
     */
    public static final RegistryObject<Item>
            IRON_ORE = ITEMS.register("iron_ore_item", () -> new IronOreItem(new Item.Properties()));
    public static final RegistryObject<Item>
            BLURITE_ORE = ITEMS.register("blurite_ore", () -> new BluriteOreItem(new Item.Properties()));
    public static final RegistryObject<Item>
            SILVER_ORE = ITEMS.register("silver_ore", () -> new SilverOreItem(new Item.Properties()));
    /**
     * MithrilOreItem backs three ore entries: this one, adamantite ore and luminite. A change to
     * that class therefore reaches all three.
     */
    public static final RegistryObject<Item>
            MITHRIL_ORE = ITEMS.register("mithril_ore", () -> new MithrilOreItem(new Item.Properties()));
    /**
     * Adamantite ore differs from mithril ore only by its registry name; giving it separate
     * behaviour needs a class of its own.
     */
    public static final RegistryObject<Item>
            ADAMANTITE_ORE = ITEMS.register("adamantite_ore", () -> new MithrilOreItem(new Item.Properties()));
    public static final RegistryObject<Item>
            LUMINITE = ITEMS.register("luminite", () -> new MithrilOreItem(new Item.Properties()));
    public static final RegistryObject<Item>
            HARD_CLAY = ITEMS.register("hard_clay", () -> new HardClayItem(new Item.Properties()));
    /**
     * Rune essence and pure essence are separate items with their own classes. Their noted
     * versions further down are independent bare items.
     */
    public static final RegistryObject<Item>
            RUNE_ESSENCE = ITEMS.register("rune_essence", () -> new RuneEssenceItem(new Item.Properties()));
    public static final RegistryObject<Item>
            PURE_ESSENCE = ITEMS.register("pure_essence", () -> new PureEssenceItem(new Item.Properties()));
    /**
     * The four stone spirits, for copper, tin, iron and silver, each get their own class and plain
     * Properties, so their effects live in those classes.
     */
    public static final RegistryObject<Item>
            COPPER_STONE_SPIRIT = ITEMS.register("copper_stone_spirit", () -> new CopperStoneSpiritItem(new Item.Properties()));
    public static final RegistryObject<Item>
            TIN_STONE_SPIRIT = ITEMS.register("tin_stone_spirit", () -> new TinStoneSpiritItem(new Item.Properties()));
    public static final RegistryObject<Item>
            IRON_STONE_SPIRIT = ITEMS.register("iron_stone_spirit", () -> new IronStoneSpiritItem(new Item.Properties()));
    public static final RegistryObject<Item>
            SILVER_STONE_SPIRIT = ITEMS.register("silver_stone_spirit", () -> new SilverStoneSpiritItem(new Item.Properties()));
    /**
     * The bracelet of clay is placed among the mining entries, but its class comes from the
     * sapphire enchanted-jewelry package. Its noted copy sits with the noted jewelry.
     */
    public static final RegistryObject<Item>
            BRACELET_OF_CLAY = ITEMS.register("bracelet_of_clay", () -> new BraceletOfClayItem(new Item.Properties()));
    /**
     * The hammer's class comes from the smithing package and gets default Properties.
     */
    public static final RegistryObject<Item>
            HAMMER = ITEMS.register("hammer", () -> new HammerItem(new Item.Properties()));
    /**
     * The unfinished bronze pickaxe is an item distinct from BRONZE_PICKAXE, and nothing in this
     * file ties the two together.
     */
    public static final RegistryObject<Item>
            UNFINISHED_BRONZE_PICKAXE = ITEMS.register("unfinished_bronze_pickaxe", () -> new UnfinishedBronzePickaxeItem(new Item.Properties()));

    /**
     * BRONZE_BAR is read by the repair suppliers of ToolTiers.BRONZE and of the ArmorTiers BRONZE
     * and BRONZE_CHAINBODY materials, so removing or renaming this field breaks them. Because they
     * call get() lazily, the bar can stay below the bronze gear that uses those tiers.
     */
    public static final RegistryObject<Item>
            BRONZE_BAR = ITEMS.register("bronze_bar", () -> new BronzeBarItem(new Item.Properties()));
    /**
     * BLURITE_BAR is the repair material for ToolTiers.BLURITE, reached through the same lazy
     * supplier pattern.
     */
    public static final RegistryObject<Item>
            BLURITE_BAR = ITEMS.register("blurite_bar", () -> new BluriteBarItem(new Item.Properties()));
    public static final RegistryObject<Item>
            SILVER_BAR = ITEMS.register("silver_bar", () -> new SilverBarItem(new Item.Properties()));
    /**
     * The steel and silver bars have their own classes, and neither feeds a tool tier or armor
     * material here.
     */
    public static final RegistryObject<Item>
            STEEL_BAR = ITEMS.register("steel_bar", () -> new SteelBarItem(new Item.Properties()));
    /**
     * MithrilBarItem backs three bars: mithril, adamantite and silvthril. A change to that class
     * reaches all of them.
     */
    public static final RegistryObject<Item>
            MITHRIL_BAR = ITEMS.register("mithril_bar", () -> new MithrilBarItem(new Item.Properties()));
    /**
     * The adamantite and silvthril bars still get separate noted copies further down, even though
     * they share one class with mithril.
     */
    public static final RegistryObject<Item>
            ADAMANTITE_BAR = ITEMS.register("adamantite_bar", () -> new MithrilBarItem(new Item.Properties()));
    public static final RegistryObject<Item>
            SILVTHRIL_BAR = ITEMS.register("silvthril_bar", () -> new MithrilBarItem(new Item.Properties()));
    /**
     * The nugget and the chain are bare Item instances with default Properties, so they behave
     * exactly like a vanilla Item.
     */
    public static final RegistryObject<Item>
            BRONZE_NUGGET = ITEMS.register("bronze_nugget",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item>
            BRONZE_CHAIN = ITEMS.register("bronze_chain", () -> new Item(new Item.Properties()));
    /**
     * Both salvage classes come from the bronze salvage package, including the iron-named one, and
     * both get default Properties.
     */
    public static final RegistryObject<Item>
            TINY_PLATED_BRONZE_SALVAGE = ITEMS.register("tiny_plated_bronze_salvage", () -> new TinyPlatedBronzeSalvageItem(new Item.Properties()));
    public static final RegistryObject<Item>
            TINY_SPIKY_IRON_SALVAGE = ITEMS.register("tiny_spiky_iron_salvage", () -> new TinySpikyIronSalvageItem(new Item.Properties()));
    //Basic crafting materials
    public static final RegistryObject<Item>
            VIAL_OF_WATER_PACK = ITEMS.register("vial_of_water_pack", () -> new VialOfWaterPackItem(new Item.Properties().m_41487_(1)));
    /**
     * Every herblore entry from the vial packs through the finished potions passes 1 to m_41487_,
     * where the ores and bars above take default Properties. Their noted copies further down pass
     * 64 instead.
     */
    public static final RegistryObject<Item>
            VIAL_OF_WATER = ITEMS.register("vial_of_water", () -> new VialOfWaterItem(new Item.Properties().m_41487_(1)));
    //basic potion ingredients, herbs
    public static final RegistryObject<Item>
            GRIMY_GUAM = ITEMS.register("grimy_guam", () -> new GrimyGuamItem(new Item.Properties().m_41487_(1)));
    /**
     * The eleven herbs come in grimy and clean pairs, each with its own class, registered grimy
     * first. Only guam, tarromin and marrentill have noted copies below.
     */
    public static final RegistryObject<Item>
            CLEAN_GUAM = ITEMS.register("clean_guam", () -> new CleanGuamItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_TARROMIN = ITEMS.register("grimy_tarromin", () -> new GrimyTarrominItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_TARROMIN = ITEMS.register("clean_tarromin", () -> new CleanTarrominItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_MARRENTILL = ITEMS.register("grimy_marrentill", () -> new GrimyMarrentillItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_MARRENTILL = ITEMS.register("clean_marrentill", () -> new CleanMarrentillItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_HARRALANDER = ITEMS.register("grimy_harralander", () -> new GrimyHarralanderItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_HARRALANDER = ITEMS.register("clean_harralander", () -> new CleanHarralanderItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_RANARR = ITEMS.register("grimy_ranarr", () -> new GrimyRanarrItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_RANARR = ITEMS.register("clean_ranarr", () -> new CleanRanarrItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_IRIT = ITEMS.register("grimy_irit", () -> new GrimyIritItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_IRIT = ITEMS.register("clean_irit", () -> new CleanIritItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_AVANTOE = ITEMS.register("grimy_avantoe", () -> new GrimyAvantoeItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_AVANTOE = ITEMS.register("clean_avantoe", () -> new CleanAvantoeItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_KWUARM = ITEMS.register("grimy_kwuarm", () -> new GrimyKwuarmItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_KWUARM = ITEMS.register("clean_kwuarm", () -> new CleanKwuarmItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_CADANTINE = ITEMS.register("grimy_cadantine", () -> new GrimyCadantineItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_CADANTINE = ITEMS.register("clean_cadantine", () -> new CleanCadantineItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_LANTADYME = ITEMS.register("grimy_lantadyme", () -> new GrimyLantadymeItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_LANTADYME = ITEMS.register("clean_lantadyme", () -> new CleanLantadymeItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GRIMY_DWARF_WEED = ITEMS.register("grimy_dwarf_weed", () -> new GrimyDwarfWeedItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            CLEAN_DWARF_WEED = ITEMS.register("clean_dwarf_weed", () -> new CleanDwarfWeedItem(new Item.Properties().m_41487_(1)));
    //unfinished potions
    public static final RegistryObject<Item>
            GUAM_POTION_UNF = ITEMS.register("guam_potion_unf", () -> new GuamPotionUnfItem(new Item.Properties().m_41487_(1)));
    /**
     * Unfinished potions exist for guam, marrentill and tarromin, the same three herbs that have
     * noted forms.
     */
    public static final RegistryObject<Item>
            MARRENTILL_POTION_UNF = ITEMS.register("marrentill_potion_unf", () -> new MarrentillPotionUnfItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            TARROMIN_POTION_UNF = ITEMS.register("tarromin_potion_unf", () -> new TarrominPotionUnfItem(new Item.Properties().m_41487_(1)));
    //basic secondary ingredients
    public static final RegistryObject<Item>
            EYE_OF_NEWT = ITEMS.register("eye_of_newt", () -> new EyeOfNewtItem(new Item.Properties().m_41487_(1)));
    /**
     * The four beads, eye of newt, bear fur, unicorn horn and its dust each have their own class,
     * while red spiders' eggs below is a bare Item.
     */
    public static final RegistryObject<Item>
            WHITE_BEAD = ITEMS.register("white_bead", () -> new WhiteBeadItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            RED_BEAD = ITEMS.register("red_bead", () -> new RedBeadItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            YELLOW_BEAD = ITEMS.register("yellow_bead", () -> new YellowBeadItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            BLACK_BEAD = ITEMS.register("black_bead", () -> new BlackBeadItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            BEAR_FUR = ITEMS.register("bear_fur", () -> new BearFurItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            UNICORN_HORN = ITEMS.register("unicorn_horn", () -> new UnicornHornItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            UNICORN_HORN_DUST = ITEMS.register("unicorn_horn_dust", () -> new UnicornHornDustItem(new Item.Properties().m_41487_(1)));
    /**
     * Red spiders' eggs is a bare Item that passes 1 to m_41487_, so it has no custom behaviour of
     * its own.
     */
    public static final RegistryObject<Item>
            RED_SPIDERS_EGGS = ITEMS.register("red_spiders_eggs", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * Unlike the herblore items, both amulets here call m_41503_ with 5 rather than m_41487_. The
     * bronze square shield calls the same method with 168. Both amulets are bare Items with no
     * class of their own.
     */
    public static final RegistryObject<Item>
            BOTANISTS_AMULET = ITEMS.register("botanists_amulet", () -> new Item(new Item.Properties().m_41503_(5)));
    public static final RegistryObject<Item>
            AMULET_OF_CHEMISTRY = ITEMS.register("amulet_of_chemistry", () -> new Item(new Item.Properties().m_41503_(5)));
    //potions
    public static final RegistryObject<Item>
            ATTACK_POTION = ITEMS.register("attack_potion", () -> new AttackPotionItem(new Item.Properties().m_41487_(1)));
    /**
     * Each of the five finished potions has its own class and passes 1 to m_41487_, like the
     * unfinished potions above.
     */
    public static final RegistryObject<Item>
            RANGING_POTION = ITEMS.register("ranging_potion", () -> new RangingPotionItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            MAGIC_POTION = ITEMS.register("magic_potion", () -> new MagicPotionItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            DEFENSE_POTION = ITEMS.register("defense_potion", () -> new DefensePotionItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            ANTIPOISON_POTION = ITEMS.register("antipoison_potion", () -> new AntipoisonPotionItem(new Item.Properties().m_41487_(1)));

    //Fishing items
    public static final RegistryObject<Item>
            FISHING_BAIT = ITEMS.register("fishing_bait", () -> new FishingBaitItem(new Item.Properties().m_41487_(1)));

    //Ranged weaponry
    public static final RegistryObject<Item>
            BOWSTRING = ITEMS.register("bowstring", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The bronze arrow takes default Properties, unlike the bowstring above, which passes 1 to
     * m_41487_.
     */
    public static final RegistryObject<Item>
            BRONZE_ARROW = ITEMS.register("bronze_arrow", () -> new BronzeArrowItem(new Item.Properties()));

    //misc cooking
    public static final RegistryObject<Item>
            SPIDER_CARCASS = ITEMS.register("spider_carcass", () -> new SpiderCarcassItem(new Item.Properties()));
    /**
     * The spider carcass and the raw spider on stick get default Properties; only the cooked
     * spider on stick below gets a Foods entry.
     */
    public static final RegistryObject<Item>
            RAW_SPIDER_ON_STICK = ITEMS.register("raw_spider_on_stick", () -> new RawSpiderOnStickItem(new Item.Properties()));
    /**
     * This supplier is the first code to read ItemInit.Foods, so all five FoodProperties in Foods
     * are built at this moment. props() supplies a fresh builder for the m_41489_ call.
     */
    public static final RegistryObject<Item>
            SPIDER_ON_STICK = ITEMS.register("spider_on_stick", () -> new SpiderOnStickItem(props().m_41489_(Foods.SPIDER_ON_STICK)));
    /**
     * The banana reads Foods.BANANA the same way, with values 4 and 0.3F where the spider on stick
     * uses 6 and 0.6F.
     */
    public static final RegistryObject<Item>
            BANANA = ITEMS.register("banana", () -> new BananaItem(props().m_41489_(Foods.BANANA)));
    //Raw food
    public static final RegistryObject<Item>
            RAW_BEAR_MEAT = ITEMS.register("raw_bear_meat", () -> new RawBearMeatItem(new Item.Properties()));
    //Cooked food
    public static final RegistryObject<Item>
    COOKED_MEAT = ITEMS.register("cooked_meat", () -> new CookedMeatItem(props().m_41489_(Foods.COOKED_MEAT)));

    //begin crafting section
    public static final RegistryObject<Item>
            CHISEL = ITEMS.register("chisel",
            () -> new ChiselItem(new Item.Properties()));
    /**
     * The chisel and the pestle and mortar have their own classes and default Properties.
     */
    public static final RegistryObject<Item>
            PESTLE_AND_MORTAR = ITEMS.register("pestle_and_mortar",
            () -> new PestleAndMortarItem(new Item.Properties()));
    /**
     * Cowhide, soft leather and hard leather each have a class. Their noted copies are named
     * noted_cowhide, noted_leather and noted_hard_leather, so the noted name for soft leather
     * drops the word soft.
     */
    public static final RegistryObject<Item>
            COWHIDE = ITEMS.register("cowhide",
            () -> new CowhideItem(new Item.Properties()));
    public static final RegistryObject<Item>
            SOFT_LEATHER = ITEMS.register("soft_leather",
            () -> new SoftLeatherItem(new Item.Properties()));
    public static final RegistryObject<Item>
            HARD_LEATHER = ITEMS.register("hard_leather",
            () -> new HardLeatherItem(new Item.Properties()));
    //crushed gems and dust
    public static final RegistryObject<Item>
            CRUSHED_GEM = ITEMS.register("crushed_gem",
            () -> new CrushedGemItem(new Item.Properties()));
    //Start jewelry making materials
    public static final RegistryObject<Item>
            RING_MOLD = ITEMS.register("ring_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The five empty molds (ring, tiara, necklace, bracelet and amulet) are bare Items.
     * JEWELRY_MOLD_PACK, registered later, is a separate item with its own class.
     */
    public static final RegistryObject<Item>
            TIARA_MOLD = ITEMS.register("tiara_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            NECKLACE_MOLD = ITEMS.register("necklace_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            BRACELET_MOLD = ITEMS.register("bracelet_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            AMULET_MOLD = ITEMS.register("amulet_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    //Start filled molds
    public static final RegistryObject<Item>
            FILLED_TIARA_MOLD = ITEMS.register("filled_tiara_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * Twelve filled molds are registered as bare Items, each named by metal or gem and by shape.
     * Each of them has exactly one matching noted_filled entry further down.
     */
    public static final RegistryObject<Item>
            FILLED_SILVER_RING_MOLD = ITEMS.register("filled_silver_ring_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_GOLD_RING_MOLD = ITEMS.register("filled_gold_ring_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_GOLD_BRACELET_MOLD = ITEMS.register("filled_gold_bracelet_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_SAPPHIRE_BRACELET_MOLD = ITEMS.register("filled_sapphire_bracelet_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_GOLD_NECKLACE_MOLD = ITEMS.register("filled_gold_necklace_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_GOLD_AMULET_MOLD = ITEMS.register("filled_gold_amulet_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_SAPPHIRE_AMULET_MOLD = ITEMS.register("filled_sapphire_amulet_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_OPAL_AMULET_MOLD = ITEMS.register("filled_opal_amulet_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_OPAL_RING_MOLD = ITEMS.register("filled_opal_ring_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_LAPIS_LAZULI_RING_MOLD = ITEMS.register("filled_lapis_lazuli_ring_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FILLED_SAPPHIRE_RING_MOLD = ITEMS.register("filled_sapphire_ring_mold",
            () -> new Item(new Item.Properties().m_41487_(1)));
    //Start jewelry parts
    public static final RegistryObject<Item>
            SILVER_RING = ITEMS.register("silver_ring",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The fourteen jewelry parts, from silver_ring above through opal_ring, are bare Items that
     * pass 1 to m_41487_. The pieces with their own behaviour, such as RING_OF_RECOIL and
     * AMULET_OF_BOUNTIFUL_HARVEST, are separate registrations with classes.
     */
    public static final RegistryObject<Item>
            GOLD_RING = ITEMS.register("gold_ring",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            LAPIS_LAZULI_RING = ITEMS.register("lapis_lazuli_ring",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            SAPPHIRE_RING = ITEMS.register("sapphire_ring",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GOLD_NECKLACE = ITEMS.register("gold_necklace",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GOLD_BRACELET = ITEMS.register("gold_bracelet",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            UNSTRUNG_GOLD_AMULET = ITEMS.register("unstrung_gold_amulet",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            GOLD_AMULET = ITEMS.register("gold_amulet",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            UNSTRUNG_SAPPHIRE_AMULET = ITEMS.register("unstrung_sapphire_amulet",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            SAPPHIRE_AMULET = ITEMS.register("sapphire_amulet",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            UNSTRUNG_OPAL_AMULET = ITEMS.register("unstrung_opal_amulet",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            OPAL_AMULET = ITEMS.register("opal_amulet",
            () -> new Item(new Item.Properties().m_41487_(1)));
        /**
         * The sapphire bracelet and the opal ring close the parts list. Both are plain parts,
         * distinct from the class-backed bracelet of clay and enchanted rings.
         */
        public static final RegistryObject<Item>
            SAPPHIRE_BRACELET = ITEMS.register("sapphire_bracelet",
            () -> new Item(new Item.Properties().m_41487_(1)));
        public static final RegistryObject<Item>
            OPAL_RING = ITEMS.register("opal_ring",
            () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * TIARA is a vanilla ArmorItem rather than a mod subclass, so it has only what ArmorItem and
     * its material give. The arrays and the int of ArmorTiers.TIARA are all zero. It also passes 1
     * to m_41487_, which the bronze and wizard armor pieces do not.
     */
    public static final RegistryObject<ArmorItem>
            TIARA = ITEMS.register("tiara", () -> new ArmorItem(ArmorTiers.TIARA, ArmorItem.Type.HELMET,
            new Item.Properties().m_41487_(1)));
    //Cloth
    public static final RegistryObject<Item>
            BALL_OF_WOOL = ITEMS.register("ball_of_wool", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * Ball of wool, strip of cloth and flax are bare Items. STRIP_OF_CLOTH is also the repair
     * ingredient of the WIZARD armor material, so this field must stay.
     */
    public static final RegistryObject<Item>
            STRIP_OF_CLOTH = ITEMS.register("strip_of_cloth", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            FLAX = ITEMS.register("flax", () -> new Item(new Item.Properties().m_41487_(1)));
    //pottery
    public static final RegistryObject<Item>
            UNFIRED_POT = ITEMS.register("unfired_pot", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The unfired pot and the clay pot are separate bare Items, and nothing in this file turns one
     * into the other.
     */
    public static final RegistryObject<Item>
            CLAY_POT = ITEMS.register("clay_pot", () -> new Item(new Item.Properties().m_41487_(1)));
    //tools
    public static final RegistryObject<Item>
            SEWING_KIT = ITEMS.register("sewing_kit", () -> new SewingKitItem(new Item.Properties()));
    /**
     * The sewing kit and the needle have their own classes and default Properties, unlike the bare
     * pottery entries around them.
     */
    public static final RegistryObject<Item>
            NEEDLE = ITEMS.register("needle", () -> new NeedleItem(new Item.Properties()));
    //Materials/semi-finished goods
    public static final RegistryObject<Item>
            THREAD = ITEMS.register("thread", () -> new ThreadItem(new Item.Properties()));
    /**
     * The pie dish and its unfired form are bare Items, like the pots.
     */
    public static final RegistryObject<Item>
            UNFIRED_PIE_DISH = ITEMS.register("unfired_pie_dish", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            PIE_DISH = ITEMS.register("pie_dish", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            UNFIRED_BOWL = ITEMS.register("unfired_bowl", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * ClayBowlItem takes a fluid constant from Fluids ahead of its Properties. BOWL_OF_WATER below
     * depends on this entry being registered first.
     */
    public static final RegistryObject<Item>
            CLAY_BOWL = ITEMS.register("clay_bowl", () -> new ClayBowlItem(Fluids.f_76191_,new Item.Properties().m_41487_(1)));
    /**
     * Passes CLAY_BOWL.get() to m_41495_ inside the supplier. This works because DeferredRegister
     * runs suppliers in the order entries were added and fills each RegistryObject right after its
     * item registers. Moving this field above CLAY_BOWL, or calling get() outside the lambda,
     * would make get() fail because the bowl would not be present yet.
     */
    public static final RegistryObject<Item>
            BOWL_OF_WATER = ITEMS.register("bowl_of_water", () -> new Item(new Item.Properties().m_41487_(1).m_41495_(CLAY_BOWL.get())));
    //Uncut and cut gems
    public static final RegistryObject<Item>
            UNCUT_SAPPHIRE = ITEMS.register("uncut_sapphire", () -> new UncutSapphireItem(new Item.Properties().m_41487_(1)));
    /**
     * Both uncut gems pass 1 to m_41487_, like the cut gems below, and each has its own class.
     */
    public static final RegistryObject<Item>
            UNCUT_OPAL = ITEMS.register("uncut_opal", () -> new UncutOpalItem(new Item.Properties().m_41487_(1)));
    /**
     * SAPPHIRE and OPAL are the cut gems with classes. Lapis lazuli has only a cut form,
     * registered as a bare Item.
     */
    public static final RegistryObject<Item>
            SAPPHIRE = ITEMS.register("sapphire", () -> new SapphireItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item>
            OPAL = ITEMS.register("opal", () -> new OpalItem(new Item.Properties().m_41487_(1)));
    //Gems
    public static final RegistryObject<Item>
            CUT_LAPIS_LAZULI = ITEMS.register("cut_lapis_lazuli", () -> new Item(new Item.Properties().m_41487_(1)));

    //Apparel/protective gear
        //Wizard spellcasting apparel
        public static RegistryObject<ArmorItem> WIZARD_HAT = ITEMS.register("wizard_hat",
                () -> new WizardHatItem(ArmorTiers.WIZARD, ArmorItem.Type.HELMET, props()));
        /**
         * The four wizard pieces share ArmorTiers.WIZARD and use props(). That material is
         * repaired with STRIP_OF_CLOTH through a lazy supplier, so the relative order of the cloth
         * and these pieces does not matter.
         */
        public static RegistryObject<ArmorItem> WIZARD_ROBE_TOP = ITEMS.register("wizard_robe_top",
                () -> new WizardRobeTopItem(ArmorTiers.WIZARD, ArmorItem.Type.CHESTPLATE, props()));
        public static RegistryObject<ArmorItem> WIZARD_ROBE_SKIRT = ITEMS.register("wizard_robe_skirt",
                () -> new WizardRobeSkirtItem(ArmorTiers.WIZARD, ArmorItem.Type.LEGGINGS, props()));
        public static RegistryObject<ArmorItem> WIZARD_BOOTS = ITEMS.register("wizard_boots",
                () -> new WizardBootsItem(ArmorTiers.WIZARD, ArmorItem.Type.BOOTS, props()));

    //Staffs
    public static final RegistryObject<Item>
            STAFF = ITEMS.register("staff", () -> new StaffItem(new Item.Properties().m_41487_(1)));
    /**
     * The field MAGIC_WAND, the registry name magic_wand, the class WizardWandItem and the noted
     * name noted_wizard_wand all differ, so data files must use each string exactly as written.
     */
    public static final RegistryObject<Item>
            MAGIC_WAND = ITEMS.register("magic_wand", () -> new WizardWandItem(new Item.Properties().m_41487_(1)));
    /**
     * The staff and the staff of air are separate classes, and both pass 1 to m_41487_.
     */
    public static final RegistryObject<Item>
            STAFF_OF_AIR = ITEMS.register("staff_of_air",
            () -> new StaffOfAirItem(new Item.Properties().m_41487_(1)));
        /**
         * The amulet of magic is a bare Item with default Properties, placed with the staffs; its
         * noted copy sits with the noted jewelry.
         */
        public static final RegistryObject<Item>
            AMULET_OF_MAGIC = ITEMS.register("amulet_of_magic", () -> new Item(new Item.Properties()));
    //Tablets
    public static final RegistryObject<Item>
            UNENCHANTED_HOME_TELEPORT_TABLET = ITEMS.register("unenchanted_home_teleport_tablet", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * Each tablet comes in two forms: an unenchanted bare Item that passes 64 to m_41487_, and an
     * enchanted form with its own class and default Properties. The three tablets are home
     * teleport, bones to bananas and enchant sapphire.
     */
    public static final RegistryObject<Item>
            HOME_TELEPORT_TABLET = ITEMS.register("home_teleport_tablet", () -> new HomeTeleportTabletItem(new Item.Properties()));
    public static final RegistryObject<Item>
            UNENCHANTED_BONES_TO_BANANAS_TABLET = ITEMS.register("unenchanted_bones_to_bananas_tablet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            BONES_TO_BANANAS_TABLET = ITEMS.register("bones_to_bananas_tablet", () -> new BonesToBananasTabletItem(new Item.Properties()));
    public static final RegistryObject<Item>
            UNENCHANTED_ENCHANT_SAPPHIRE_TABLET = ITEMS.register("unenchanted_enchant_sapphire_tablet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            ENCHANT_SAPPHIRE_TABLET = ITEMS.register("enchant_sapphire_tablet", () -> new EnchantSapphireTabletItem(new Item.Properties()));
    //Spells
    public static final RegistryObject<Item>
            AIR_STRIKE_SPELL = ITEMS.register("air_strike_spell", () -> new AirStrikeSpellItem(new Item.Properties()));
    /**
     * Six spell items, the four strikes plus confuse and weaken, each have a class and default
     * Properties. Each one has a bare projectile item with the same stem, registered near the end.
     */
    public static final RegistryObject<Item>
            WATER_STRIKE_SPELL = ITEMS.register("water_strike_spell", () -> new WaterStrikeSpellItem(new Item.Properties()));
    public static final RegistryObject<Item>
            EARTH_STRIKE_SPELL = ITEMS.register("earth_strike_spell", () -> new EarthStrikeSpellItem(new Item.Properties()));
    public static final RegistryObject<Item>
            FIRE_STRIKE_SPELL = ITEMS.register("fire_strike_spell", () -> new FireStrikeSpellItem(new Item.Properties()));
    public static final RegistryObject<Item>
            CONFUSE_SPELL = ITEMS.register("confuse_spell", () -> new ConfuseSpellItem(new Item.Properties()));
    public static final RegistryObject<Item>
            WEAKEN_SPELL = ITEMS.register("weaken_spell", () -> new WeakenSpellItem(new Item.Properties()));
    //Hatchets
    public static final RegistryObject<AxeItem>
            BRONZE_HATCHET = ITEMS.register("bronze_hatchet",
            () -> new BronzeHatchetItem(ToolTiers.BRONZE, 2, 5.0F, new Item.Properties()));
    //Begin log section
    public static final RegistryObject<Item>
            NORMAL_TREE_LOG = ITEMS.register("normal_log", () -> new NormalTreeLogItem(new Item.Properties()));
    /**
     * The birch log registers as birch_log_item and the normal log as normal_log, while their
     * noted forms are noted_birch_log and noted_log. The noted names are therefore not just the
     * base names with a prefix.
     */
    public static final RegistryObject<Item>
            BIRCH_TREE_LOG = ITEMS.register("birch_log_item", () -> new BirchLogItem(new Item.Properties()));
    //Misc
    public static final RegistryObject<Item>
            STRUNG_RABBIT_FOOT = ITEMS.register("strung_rabbit_foot", () -> new StrungRabbitFootItem(new Item.Properties()));
    //start section for bird nests and important related stuff
    public static final RegistryObject<Item> BIRDS_NEST = ITEMS.register("birds_nest", () -> new BirdsNestItem(new Item.Properties()));
    /**
     * There are three nest variants, plain, egg and seeds, each with its own class. Their noted
     * names reorder the words (noted_egg_bird_nest, noted_seeds_bird_nest) and drop the s from
     * birds.
     */
    public static final RegistryObject<Item> BIRDS_NEST_EGG = ITEMS.register("birds_nest_egg", () -> new BirdsNestEggItem(new Item.Properties()));
    public static final RegistryObject<Item> BIRDS_NEST_SEEDS = ITEMS.register("birds_nest_seeds", () -> new BirdsNestSeedsItem(new Item.Properties()));
    /**
     * The noted copy of the light thatch spar is named noted_thatch_spar.
     */
    public static final RegistryObject<Item> LIGHT_THATCH_SPAR = ITEMS.register("light_thatch_spar", () -> new LightThatchSparItem(new Item.Properties()));
    /**
     * The skewer stick sits with the woodcutting output and has its own class with default
     * Properties.
     */
    public static final RegistryObject<Item> SKEWER_STICK = ITEMS.register("skewer_stick", () -> new SkewerStickItem(new Item.Properties()));

    /**
     * There are six talismans: air, mind, water, earth, fire and body. Each has a noted copy and a
     * matching elemental tiara further down.
     */
    public static final RegistryObject<Item> AIR_TALISMAN = ITEMS.register("air_talisman", () -> new AirTalismanItem(new Item.Properties()));
    public static final RegistryObject<Item> MIND_TALISMAN = ITEMS.register("mind_talisman", () -> new MindTalismanItem(new Item.Properties()));
    public static final RegistryObject<Item> WATER_TALISMAN = ITEMS.register("water_talisman", () -> new WaterTalismanItem(new Item.Properties()));
    public static final RegistryObject<Item> EARTH_TALISMAN = ITEMS.register("earth_talisman", () -> new EarthTalismanItem(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_TALISMAN = ITEMS.register("fire_talisman", () -> new FireTalismanItem(new Item.Properties()));
    public static final RegistryObject<Item> BODY_TALISMAN = ITEMS.register("body_talisman", () -> new BodyTalismanItem(new Item.Properties()));

    /**
     * There are ten runes. The first six match the talisman elements, while cosmic, chaos, nature
     * and law stand without a talisman or tiara of their own.
     */
    public static final RegistryObject<Item> AIR_RUNE = ITEMS.register("air_rune", () -> new AirRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> MIND_RUNE = ITEMS.register("mind_rune", () -> new MindRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> WATER_RUNE = ITEMS.register("water_rune", () -> new WaterRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> EARTH_RUNE = ITEMS.register("earth_rune", () -> new EarthRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_RUNE = ITEMS.register("fire_rune", () -> new FireRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> BODY_RUNE = ITEMS.register("body_rune", () -> new BodyRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> COSMIC_RUNE = ITEMS.register("cosmic_rune", () -> new CosmicRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> CHAOS_RUNE = ITEMS.register("chaos_rune", () -> new ChaosRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> NATURE_RUNE = ITEMS.register("nature_rune", () -> new NatureRuneItem(new Item.Properties()));
    public static final RegistryObject<Item> LAW_RUNE = ITEMS.register("law_rune", () -> new LawRuneItem(new Item.Properties()));

    //Runecrafting Tiaras
    public static final RegistryObject<ArmorItem> AIR_TIARA = ITEMS.register("air_tiara", () -> new ArmorItem(ArmorTiers.AIR_TIARA, ArmorItem.Type.HELMET,
            new Item.Properties().m_41487_(1)));
    /**
     * Each elemental tiara is a vanilla ArmorItem in the helmet slot with its own ArmorTiers
     * entry, and each passes 1 to m_41487_. The six materials are identical except for their name
     * string.
     */
    public static final RegistryObject<ArmorItem> WATER_TIARA = ITEMS.register("water_tiara", () -> new ArmorItem(ArmorTiers.WATER_TIARA, ArmorItem.Type.HELMET,
            new Item.Properties().m_41487_(1)));
    public static final RegistryObject<ArmorItem> EARTH_TIARA = ITEMS.register("earth_tiara", () -> new ArmorItem(ArmorTiers.EARTH_TIARA, ArmorItem.Type.HELMET,
            new Item.Properties().m_41487_(1)));
    public static final RegistryObject<ArmorItem> FIRE_TIARA = ITEMS.register("fire_tiara", () -> new ArmorItem(ArmorTiers.FIRE_TIARA, ArmorItem.Type.HELMET,
            new Item.Properties().m_41487_(1)));
    public static final RegistryObject<ArmorItem> MIND_TIARA = ITEMS.register("mind_tiara", () -> new ArmorItem(ArmorTiers.MIND_TIARA, ArmorItem.Type.HELMET,
            new Item.Properties().m_41487_(1)));
    public static final RegistryObject<ArmorItem> BODY_TIARA = ITEMS.register("body_tiara", () -> new ArmorItem(ArmorTiers.BODY_TIARA, ArmorItem.Type.HELMET,
            new Item.Properties().m_41487_(1)));

    //Begin section for farming start items
    //Barley
    public static final RegistryObject<Item> BARLEY_SEED = ITEMS.register("barley_seed", () -> new BarleySeedItem(new Item.Properties()));
    /**
     * Each crop pairs a seed item with a produce item. Seeds take default Properties, while
     * produce passes 1 to m_41487_.
     */
    public static final RegistryObject<Item> BARLEY = ITEMS.register("barley", () -> new BarleyItem(new Item.Properties().m_41487_(1)));
    //Onion
    public static final RegistryObject<Item> ONION_SEED = ITEMS.register("onion_seed", () -> new OnionSeedItem(new Item.Properties()));
    /**
     * The onion chains m_41489_(Foods.ONION) after m_41487_(1) on one fresh Properties, so both
     * settings land on the same builder.
     */
    public static final RegistryObject<Item> ONION = ITEMS.register("onion", () -> new OnionItem(new Item.Properties().m_41487_(1).m_41489_(Foods.ONION)));
    //Cabbage
    public static final RegistryObject<Item> CABBAGE_SEED = ITEMS.register("cabbage_seed", () -> new CabbageSeedItem(new Item.Properties()));
    /**
     * The cabbage reuses Foods.ONION rather than a cabbage entry, so editing ONION in Foods
     * changes both vegetables. Tuning the cabbage alone needs its own field in Foods.
     */
    public static final RegistryObject<Item> CABBAGE = ITEMS.register("cabbage", () -> new CabbageItem(new Item.Properties().m_41487_(1).m_41489_(Foods.ONION)));
    //Guam
    public static final RegistryObject<Item> GUAM_SEED = ITEMS.register("guam_seed", () -> new GuamSeedItem(new Item.Properties()));
    //Redberries
    public static final RegistryObject<Item> REDBERRY_SEED = ITEMS.register("redberry_seed", () -> new RedberrySeedItem(new Item.Properties()));
    /**
     * The redberry gets no Foods entry, unlike the onion and the cabbage.
     */
    public static final RegistryObject<Item> REDBERRY = ITEMS.register("redberry", () -> new RedberryItem(new Item.Properties().m_41487_(1)));
    //amulet
    public static final RegistryObject<Item> AMULET_OF_BOUNTIFUL_HARVEST = ITEMS.register("amulet_of_bountiful_harvest", () -> new AmuletOfBountifulHarvestItem(new Item.Properties()));
    /**
     * AMULET_OF_BOUNTY is built from AmuletOfBountifulHarvestItem, the same class as the entry
     * above, so the two behave alike and differ only by registry name.
     */
    public static final RegistryObject<Item> AMULET_OF_BOUNTY = ITEMS.register("amulet_of_bounty", () -> new AmuletOfBountifulHarvestItem(new Item.Properties()));
    //Jewelery mold pack
    public static final RegistryObject<Item> JEWELRY_MOLD_PACK = ITEMS.register("jewelry_mold_pack", () -> new JewelryMoldPackItem(new Item.Properties()));

    //Bank notes and noted items
    public static final RegistryObject<Item>
            BANK_CERTIFICATE = ITEMS.register("bank_certificate", () -> new BankCertificateItem(new Item.Properties()));
    /**
     * The bank certificate and the magic notepaper have their own classes. Every noted_ entry
     * after them is a bare Item that passes 64 to m_41487_. Nothing in this file links a noted
     * entry to its base item, so the pairing exists only through the names.
     */
    public static final RegistryObject<Item>
            MAGIC_NOTEPAPER = ITEMS.register("magic_notepaper", () -> new MagicNotepaperItem(new Item.Properties()));
    public static final RegistryObject<Item>
            NOTED_AIR_TALISMAN = ITEMS.register("noted_air_talisman", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BIRCH_LOG = ITEMS.register("noted_birch_log", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BLURITE_BAR = ITEMS.register("noted_blurite_bar", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BLURITE_ORE = ITEMS.register("noted_blurite_ore", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_BAR = ITEMS.register("noted_bronze_bar", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_EARTH_TALISMAN = ITEMS.register("noted_earth_talisman", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FIRE_TALISMAN = ITEMS.register("noted_fire_talisman", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_HARD_CLAY = ITEMS.register("noted_hard_clay", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_MIND_TALISMAN = ITEMS.register("noted_mind_talisman", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * noted_log pairs by name with normal_log, the normal tree log, not with any item named log.
     */
    public static final RegistryObject<Item>
            NOTED_LOG = ITEMS.register("noted_log", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_PURE_ESSENCE = ITEMS.register("noted_pure_essence", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_RUNE_ESSENCE = ITEMS.register("noted_rune_essence", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SPIDER_CARCASS = ITEMS.register("noted_spider_carcass", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * noted_thatch_spar is a shortened form of light_thatch_spar.
     */
    public static final RegistryObject<Item>
            NOTED_THATCH_SPAR = ITEMS.register("noted_thatch_spar", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_TIN_ORE = ITEMS.register("noted_tin_ore", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WATER_TALISMAN = ITEMS.register("noted_water_talisman", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_VIAL_OF_WATER = ITEMS.register("noted_vial_of_water", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BODY_TALISMAN = ITEMS.register("noted_body_talisman", () -> new Item(new Item.Properties().m_41487_(64)));
    //Tiaras
    public static final RegistryObject<Item>
            NOTED_AIR_TIARA = ITEMS.register("noted_air_tiara", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The six noted tiaras mirror the six elemental tiaras. The noted copy of the plain TIARA is
     * noted_tiara, in the jewelry group.
     */
    public static final RegistryObject<Item>
            NOTED_MIND_TIARA = ITEMS.register("noted_mind_tiara", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WATER_TIARA = ITEMS.register("noted_water_tiara", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_EARTH_TIARA = ITEMS.register("noted_earth_tiara", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FIRE_TIARA = ITEMS.register("noted_fire_tiara", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BODY_TIARA = ITEMS.register("noted_body_tiara", () -> new Item(new Item.Properties().m_41487_(64)));
    //Ores and bars
    public static final RegistryObject<Item>
            NOTED_SILVER_ORE = ITEMS.register("noted_silver_ore", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The noted mithril, adamantite and luminite ores are distinct items, even though the base
     * ores share MithrilOreItem.
     */
    public static final RegistryObject<Item>
            NOTED_MITHRIL_ORE = ITEMS.register("noted_mithril_ore", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_ADAMANTITE_ORE = ITEMS.register("noted_adamantite_ore", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_LUMINITE = ITEMS.register("noted_luminite", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SILVER_BAR = ITEMS.register("noted_silver_bar", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_STEEL_BAR = ITEMS.register("noted_steel_bar", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SILVTHRIL_BAR = ITEMS.register("noted_silvthril_bar", () -> new Item(new Item.Properties().m_41487_(64)));
    //Pickaxes, hatchets, and weapons
    public static final RegistryObject<Item>
            NOTED_BRONZE_PICKAXE = ITEMS.register("noted_bronze_pickaxe", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The noted bronze tools and weapons are bare Items, so they carry no tier, attack values or
     * mining ability; only the base entries do.
     */
    public static final RegistryObject<Item>
            NOTED_BRONZE_HATCHET = ITEMS.register("noted_bronze_hatchet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_DAGGER = ITEMS.register("noted_bronze_dagger", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_MACE = ITEMS.register("noted_bronze_mace", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_SWORD = ITEMS.register("noted_bronze_sword", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_STAFF = ITEMS.register("noted_staff", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_STAFF_OF_AIR = ITEMS.register("noted_staff_of_air", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WIZARD_WAND = ITEMS.register("noted_wizard_wand", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BOW = ITEMS.register("noted_bow", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_CROSSBOW = ITEMS.register("noted_crossbow", () -> new Item(new Item.Properties().m_41487_(64)));
    //Armor
    public static final RegistryObject<Item>
            NOTED_BRONZE_HELM = ITEMS.register("noted_bronze_helm", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The noted armor pieces are bare Items, not ArmorItems, so they have no material or equipment
     * slot.
     */
    public static final RegistryObject<Item>
            NOTED_BRONZE_CHAINBODY = ITEMS.register("noted_bronze_chainbody", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_PLATEBODY = ITEMS.register("noted_bronze_platebody", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_PLATELEGS = ITEMS.register("noted_bronze_platelegs", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_BOOTS = ITEMS.register("noted_bronze_boots", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRONZE_SQ_SHIELD = ITEMS.register("noted_bronze_sq_shield", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WIZARD_HAT = ITEMS.register("noted_wizard_hat", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WIZARD_ROBE_TOP = ITEMS.register("noted_wizard_robe_top", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WIZARD_ROBE_SKIRT = ITEMS.register("noted_wizard_robe_skirt", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WIZARD_BOOTS = ITEMS.register("noted_wizard_boots", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_LEATHER_CAP = ITEMS.register("noted_leather_cap", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_LEATHER_TUNIC = ITEMS.register("noted_leather_tunic", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_LEATHER_PANTS = ITEMS.register("noted_leather_pants", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_LEATHER_BOOTS = ITEMS.register("noted_leather_boots", () -> new Item(new Item.Properties().m_41487_(64)));
    //Herblore
    //herbs
    public static final RegistryObject<Item>
            NOTED_GRIMY_GUAM = ITEMS.register("noted_grimy_guam", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * Only the first three herbs have noted forms, each in both grimy and clean versions.
     */
    public static final RegistryObject<Item>
            NOTED_GRIMY_TARROMIN = ITEMS.register("noted_grimy_tarromin", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_GRIMY_MARRENTILL = ITEMS.register("noted_grimy_marrentill", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_CLEAN_GUAM = ITEMS.register("noted_clean_guam", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_CLEAN_TARROMIN = ITEMS.register("noted_clean_tarromin", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_CLEAN_MARRENTILL = ITEMS.register("noted_clean_marrentill", () -> new Item(new Item.Properties().m_41487_(64)));
    //end herbs
    //basic potions
    public static final RegistryObject<Item>
            NOTED_GUAM_POTION_UNF = ITEMS.register("noted_guam_potion_unf", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_TARROMIN_POTION_UNF = ITEMS.register("noted_tarromin_potion_unf", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_MARRENTILL_POTION_UNF = ITEMS.register("noted_marrentill_potion_unf", () -> new Item(new Item.Properties().m_41487_(64)));
    //end basic potions
    //secondary potion ingredient items
    public static final RegistryObject<Item>
            NOTED_EYE_OF_NEWT = ITEMS.register("noted_eye_of_newt", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The noted secondaries cover eye of newt, bear fur and both forms of unicorn horn; the beads
     * follow as their own group.
     */
    public static final RegistryObject<Item>
            NOTED_BEAR_FUR = ITEMS.register("noted_bear_fur", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNICORN_HORN = ITEMS.register("noted_unicorn_horn", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNICORN_HORN_DUST = ITEMS.register("noted_unicorn_horn_dust", () -> new Item(new Item.Properties().m_41487_(64)));
    //beads
    public static final RegistryObject<Item>
            NOTED_BLACK_BEAD = ITEMS.register("noted_black_bead", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_RED_BEAD = ITEMS.register("noted_red_bead", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_YELLOW_BEAD = ITEMS.register("noted_yellow_bead", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_WHITE_BEAD = ITEMS.register("noted_white_bead", () -> new Item(new Item.Properties().m_41487_(64)));
    //farming
    //produce
    public static final RegistryObject<Item>
            NOTED_ONION = ITEMS.register("noted_onion", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * noted_redberries is plural, while the base item is named redberry.
     */
    public static final RegistryObject<Item>
            NOTED_CABBAGE = ITEMS.register("noted_cabbage", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BARLEY = ITEMS.register("noted_barley", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_REDBERRIES = ITEMS.register("noted_redberries", () -> new Item(new Item.Properties().m_41487_(64)));
    //General
    public static final RegistryObject<Item>
            NOTED_FLAX = ITEMS.register("noted_flax", () -> new Item(new Item.Properties().m_41487_(64)));
    //crafting
    //tools
    public static final RegistryObject<Item>
            NOTED_CHISEL = ITEMS.register("noted_chisel", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The noted chisel, pestle and mortar, and needle are bare Items without the classes of their
     * base tools.
     */
    public static final RegistryObject<Item>
            NOTED_PESTLE_AND_MORTAR = ITEMS.register("noted_pestle_and_mortar", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_NEEDLE = ITEMS.register("noted_needle", () -> new Item(new Item.Properties().m_41487_(64)));
    //molds
    public static final RegistryObject<Item>
            NOTED_RING_MOLD = ITEMS.register("noted_ring_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_AMULET_MOLD = ITEMS.register("noted_amulet_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_NECKLACE_MOLD = ITEMS.register("noted_necklace_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRACELET_MOLD = ITEMS.register("noted_bracelet_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_TIARA_MOLD = ITEMS.register("noted_tiara_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    //leather
    public static final RegistryObject<Item>
            NOTED_COWHIDE = ITEMS.register("noted_cowhide", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_LEATHER = ITEMS.register("noted_leather", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_HARD_LEATHER = ITEMS.register("noted_hard_leather", () -> new Item(new Item.Properties().m_41487_(64)));
    //gems
    //uncut
    public static final RegistryObject<Item>
            NOTED_UNCUT_OPAL = ITEMS.register("noted_uncut_opal", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNCUT_SAPPHIRE = ITEMS.register("noted_uncut_sapphire", () -> new Item(new Item.Properties().m_41487_(64)));
    //cut
    public static final RegistryObject<Item>
            NOTED_CUT_LAPIS_LAZULI = ITEMS.register("noted_cut_lapis_lazuli", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_OPAL = ITEMS.register("noted_opal", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SAPPHIRE = ITEMS.register("noted_sapphire", () -> new Item(new Item.Properties().m_41487_(64)));
    //cloth
    public static final RegistryObject<Item>
            NOTED_BALL_OF_WOOL = ITEMS.register("noted_ball_of_wool", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_STRIP_OF_CLOTH = ITEMS.register("noted_strip_of_cloth", () -> new Item(new Item.Properties().m_41487_(64)));
    //pottery
    public static final RegistryObject<Item>
            NOTED_BOWL_OF_WATER = ITEMS.register("noted_bowl_of_water", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * noted_bowl and noted_pot are shortened forms of clay_bowl and clay_pot. noted_bowl_of_water
     * lacks the m_41495_(CLAY_BOWL) call that the base bowl of water has.
     */
    public static final RegistryObject<Item>
            NOTED_BOWL = ITEMS.register("noted_bowl", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNFIRED_BOWL = ITEMS.register("noted_unfired_bowl", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_PIE_DISH = ITEMS.register("noted_pie_dish", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNFIRED_PIE_DISH = ITEMS.register("noted_unfired_pie_dish", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_POT = ITEMS.register("noted_pot", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNFIRED_POT = ITEMS.register("noted_unfired_pot", () -> new Item(new Item.Properties().m_41487_(64)));
    //misc stuff
    public static final RegistryObject<Item>
            NOTED_BOWSTRING = ITEMS.register("noted_bowstring", () -> new Item(new Item.Properties().m_41487_(64)));
    //molds filled
    public static final RegistryObject<Item>
            NOTED_FILLED_SILVER_RING_MOLD = ITEMS.register("noted_filled_silver_ring_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The noted filled molds are listed in a different order from the base molds, but each of the
     * twelve has exactly one noted entry.
     */
    public static final RegistryObject<Item>
            NOTED_FILLED_TIARA_MOLD = ITEMS.register("noted_filled_tiara_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_OPAL_RING_MOLD = ITEMS.register("noted_filled_opal_ring_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_OPAL_AMULET_MOLD = ITEMS.register("noted_filled_opal_amulet_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_LAPIS_LAZULI_RING_MOLD = ITEMS.register("noted_filled_lapis_lazuli_ring_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_GOLD_RING_MOLD = ITEMS.register("noted_filled_gold_ring_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_GOLD_AMULET_MOLD = ITEMS.register("noted_filled_gold_amulet_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_GOLD_NECKLACE_MOLD = ITEMS.register("noted_filled_gold_necklace_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_GOLD_BRACELET_MOLD = ITEMS.register("noted_filled_gold_bracelet_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_SAPPHIRE_RING_MOLD = ITEMS.register("noted_filled_sapphire_ring_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_SAPPHIRE_AMULET_MOLD = ITEMS.register("noted_filled_sapphire_amulet_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_FILLED_SAPPHIRE_BRACELET_MOLD = ITEMS.register("noted_filled_sapphire_bracelet_mold", () -> new Item(new Item.Properties().m_41487_(64)));
    //end molds filled
    //jewelry
    public static final RegistryObject<Item>
            NOTED_SILVER_RING = ITEMS.register("noted_silver_ring", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * noted_tiara covers the plain TIARA ArmorItem; as a bare Item, the noted form has no armor
     * material.
     */
    public static final RegistryObject<Item>
            NOTED_TIARA = ITEMS.register("noted_tiara", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_OPAL_RING = ITEMS.register("noted_opal_ring", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNSTRUNG_OPAL_AMULET = ITEMS.register("noted_unstrung_opal_amulet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_OPAL_AMULET = ITEMS.register("noted_opal_amulet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_LAPIS_LAZULI_RING = ITEMS.register("noted_lapis_lazuli_ring", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_GOLD_RING = ITEMS.register("noted_gold_ring", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNSTRUNG_GOLD_AMULET = ITEMS.register("noted_unstrung_gold_amulet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_GOLD_AMULET = ITEMS.register("noted_gold_amulet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_GOLD_NECKLACE = ITEMS.register("noted_gold_necklace", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_GOLD_BRACELET = ITEMS.register("noted_gold_bracelet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SAPPHIRE_RING = ITEMS.register("noted_sapphire_ring", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_UNSTRUNG_SAPPHIRE_AMULET = ITEMS.register("noted_unstrung_sapphire_amulet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SAPPHIRE_AMULET = ITEMS.register("noted_sapphire_amulet", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SAPPHIRE_BRACELET = ITEMS.register("noted_sapphire_bracelet", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * The bountiful-harvest and bounty amulets get separate noted entries, even though their base
     * items share one class.
     */
    public static final RegistryObject<Item>
        NOTED_AMULET_OF_BOUNTIFUL_HARVEST = ITEMS.register("noted_amulet_of_bountiful_harvest", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
        NOTED_AMULET_OF_BOUNTY = ITEMS.register("noted_amulet_of_bounty", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
        NOTED_RING_OF_LUCK = ITEMS.register("noted_ring_of_luck", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
        NOTED_RING_OF_RECOIL = ITEMS.register("noted_ring_of_recoil", () -> new Item(new Item.Properties().m_41487_(64)));
        /**
         * noted_amulet_of_magic pairs with the bare AMULET_OF_MAGIC item.
         */
        public static final RegistryObject<Item>
                NOTED_AMULET_OF_MAGIC = ITEMS.register("noted_amulet_of_magic", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BRACELET_OF_CLAY = ITEMS.register("noted_bracelet_of_clay", () -> new Item(new Item.Properties().m_41487_(64)));
    //end jewelry
    //Gathering skills gear
    public static final RegistryObject<Item>
            NOTED_IRON_PICKAXE = ITEMS.register("noted_iron_pickaxe", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_IRON_AXE = ITEMS.register("noted_iron_axe", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * noted_iron_dagger pairs with IRON_DAGGER, the one built on vanilla Tiers.IRON.
     */
    public static final RegistryObject<Item>
            NOTED_IRON_DAGGER = ITEMS.register("noted_iron_dagger", () -> new Item(new Item.Properties().m_41487_(64)));
    //end gather skills gear
    //Cooking
    public static final RegistryObject<Item>
            NOTED_RAW_BEAR_MEAT = ITEMS.register("noted_raw_bear_meat", () -> new Item(new Item.Properties().m_41487_(64)));
    /**
     * noted_cooked_meat and noted_spider_on_stick have no m_41489_ call, so unlike their base
     * items they carry no Foods entry.
     */
    public static final RegistryObject<Item>
            NOTED_COOKED_MEAT = ITEMS.register("noted_cooked_meat", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_RAW_SPIDER_ON_STICK = ITEMS.register("noted_raw_spider_on_stick", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SPIDER_ON_STICK = ITEMS.register("noted_spider_on_stick", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_BANANA = ITEMS.register("noted_banana", () -> new Item(new Item.Properties().m_41487_(64)));
    //Combat
    public static final RegistryObject<Item>
            NOTED_BLURITE_SWORD = ITEMS.register("noted_blurite_sword", () -> new Item(new Item.Properties().m_41487_(64)));
    //end combat
    //Equipment resources
    public static final RegistryObject<Item>
            NOTED_STRUNG_RABBIT_FOOT = ITEMS.register("noted_strung_rabbit_foot", () -> new Item(new Item.Properties().m_41487_(64)));
    //end equipment resources
    //woodcutting
    public static final RegistryObject<Item>
            NOTED_BIRD_NEST = ITEMS.register("noted_bird_nest", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_EGG_BIRD_NEST = ITEMS.register("noted_egg_bird_nest", () -> new Item(new Item.Properties().m_41487_(64)));
    public static final RegistryObject<Item>
            NOTED_SEEDS_BIRD_NEST = ITEMS.register("noted_seeds_bird_nest", () -> new Item(new Item.Properties().m_41487_(64)));
    //end woodcutting
        //Spell projectiles
    public static final RegistryObject<Item>
        AIR_STRIKE_PROJECTILE = ITEMS.register("air_strike_projectile", () -> new Item(new Item.Properties().m_41487_(1)));
        /**
         * Each spell projectile is a bare Item that passes 1 to m_41487_, one for each spell item
         * registered earlier, and nothing here gives it any behaviour.
         */
        public static final RegistryObject<Item>
            WATER_STRIKE_PROJECTILE = ITEMS.register("water_strike_projectile", () -> new Item(new Item.Properties().m_41487_(1)));
        public static final RegistryObject<Item>
            EARTH_STRIKE_PROJECTILE = ITEMS.register("earth_strike_projectile", () -> new Item(new Item.Properties().m_41487_(1)));
        public static final RegistryObject<Item>
            FIRE_STRIKE_PROJECTILE = ITEMS.register("fire_strike_projectile", () -> new Item(new Item.Properties().m_41487_(1)));
        public static final RegistryObject<Item>
            CONFUSE_PROJECTILE = ITEMS.register("confuse_projectile", () -> new Item(new Item.Properties().m_41487_(1)));
        public static final RegistryObject<Item>
            WEAKEN_PROJECTILE = ITEMS.register("weaken_projectile", () -> new Item(new Item.Properties().m_41487_(1)));
    //end ammo
    //begin spawn eggs
    public static final RegistryObject<Item>
            IMP_SPAWN_EGG = ITEMS.register("imp_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.IMP, 0x77231f, 0x7f7e79, itemBuilder(false)));
    /**
     * Each spawn egg gives ForgeSpawnEggItem an EntityTypeInit field as a supplier, so the entity
     * type need not exist yet when the egg is built during item registration. The two hex ints are
     * the egg's base and spot colours, and itemBuilder(false) gives default Properties.
     */
    public static final RegistryObject<Item>
            GRIZZLY_BEAR_SPAWN_EGG = ITEMS.register("grizzly_bear_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.GRIZZLY_BEAR, 0x6b5124, 0x473618, itemBuilder(false)));
    public static final RegistryObject<Item>
            BLACK_BEAR_SPAWN_EGG = ITEMS.register("black_bear_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.BLACK_BEAR, 0x1f1b15, 0x15120e, itemBuilder(false)));
    public static final RegistryObject<Item>
            UNICORN_SPAWN_EGG = ITEMS.register("unicorn_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.UNICORN, 0xdbdbdb, 0xe3c670, itemBuilder(false)));
    /**
     * A new egg added here needs its EntityTypeInit field to be a supplier of a Mob entity type,
     * since that is the type ForgeSpawnEggItem accepts.
     */
    public static final RegistryObject<Item>
    DEADLY_RED_SPIDER_SPAWN_EGG = ITEMS.register("deadly_red_spider_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.DEADLY_RED_SPIDER, 0x410406, 0x1e0607, itemBuilder(false)));
    //end spawn eggs
        //cooking-related
    public static RegistryObject<ArmorItem> CHEFS_HAT =
            ITEMS.register("chefs_hat", () -> new ChefsHatItem(ArmorTiers.CHEF, ArmorItem.Type.HELMET, props()));
    /**
     * CHEFS_HAT just above uses ArmorTiers.CHEF in the helmet slot and props(). The ashes, burnt
     * meat and flier after it each have their own class with default Properties.
     */
    public static final RegistryObject<Item>
            ASHES = ITEMS.register("ashes", () -> new AshesItem(new Item.Properties()));
    public static final RegistryObject<Item>
            BURNT_MEAT = ITEMS.register("burnt_meat", () -> new BurntMeatItem(new Item.Properties()));
    public static final RegistryObject<Item>
            FLIER = ITEMS.register("flier", () -> new FlierItem(new Item.Properties()));

    /**
     * Returns a new Properties and adds the m_41486_ call only when fireImmune is true. All five
     * callers in this file pass false, so at present it yields the same default Properties as
     * props().
     */
    private static Item.Properties itemBuilder(boolean fireImmune) {
        // Both branches build a new object, so no two eggs ever share one Properties builder.
        if (fireImmune) {
            return new Item.Properties().m_41486_(); // m_41486_ is immuneToFire
        } else {
            return new Item.Properties();
        }
    }

    //Start the food items section
    public static class Foods {
        /**
         * Foods is initialized the first time a supplier reads one of its fields, so all five
         * values are built together during item registration. Each chain starts a new Builder,
         * passes an int and a float to its first two calls, and ends with m_38767_, which yields
         * the stored FoodProperties. SPIDER_ON_STICK is the only chain with m_38757_; otherwise it
         * matches COOKED_MEAT's 6 and 0.6F.
         */
        public static final FoodProperties SPIDER_ON_STICK = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38757_().m_38766_().m_38765_().m_38767_();

        /**
         * BANANA passes 4 and 0.3F; its float is half the 0.6F used by the other positive entries.
         */
        public static final FoodProperties BANANA = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38766_().m_38765_().m_38767_();

        /**
         * COOKED_MEAT repeats the spider's 6 and 0.6F but leaves out m_38757_.
         */
        public static final FoodProperties COOKED_MEAT = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38766_().m_38765_().m_38767_();

        /**
         * ONION passes 1 and 0.6F and feeds both the ONION and CABBAGE items.
         */
        public static final FoodProperties ONION = new FoodProperties.Builder().m_38760_(1).m_38758_(0.6F).m_38766_().m_38765_().m_38767_();

        /**
         * POTION passes 0 and 0.0F to its first two calls, the only zero pair in Foods.
         */
        public static final FoodProperties POTION = new FoodProperties.Builder().m_38760_(0).m_38758_(0.0F).m_38766_().m_38765_().m_38767_();
   }
    //Tool tiers section

    public static class ToolTiers {
        /**
         * The bronze dagger's supplier is the first to read ToolTiers, so both tiers register with
         * TierSortingRegistry during item registration. BRONZE passes ForgeTier level 1, 188 uses,
         * speed 4.5, damage bonus 1.5, enchantment value 10 and the NEEDS_BRONZE_TOOL block tag.
         * The sort places it after vanilla STONE and before IRON under a unique ResourceLocation.
         * The repair Ingredient stays in a lambda because BRONZE_BAR registers after the dagger.
         */
        public static final Tier BRONZE = TierSortingRegistry.registerTier(
                new ForgeTier(1, 188, 4.5f, 1.5f, 10, BlockInit.Tags.NEEDS_BRONZE_TOOL,
                    () -> Ingredient.m_43929_(BRONZE_BAR.get())), new ResourceLocation("runicages:blocks/needs_bronze_tool"),
                List.of(Tiers.STONE), List.of(Tiers.IRON));
        /**
         * BLURITE is level 2, the same level as vanilla iron, with 250 uses, speed 6, damage bonus
         * 2 and enchantment value 14. It is sorted after IRON with an empty list of tiers above
         * it, and its repair ingredient comes lazily from BLURITE_BAR.
         */
        public static final Tier BLURITE = TierSortingRegistry.registerTier(
                new ForgeTier(2, 250, 6f, 2f, 14, BlockInit.Tags.NEEDS_BLURITE_TOOL,
                    () -> Ingredient.m_43929_(BLURITE_BAR.get())), new ResourceLocation("runicages:blocks/needs_blurite_tool"),
                List.of(Tiers.IRON), List.of());

    }

    //Armor Tiers section
    public static class ArmorTiers {
        /**
         * Each ArmorTiers value is passed straight to an ArmorItem constructor, so
         * RunicAgesArmorMaterial must implement vanilla ArmorMaterial. Each material takes two
         * four-entry int arrays, an int, a SoundEvents sound, a lazy repair Ingredient, a name and
         * two floats. BRONZE and BRONZE_CHAINBODY are the only two using SoundEvents.f_11677_.
         */
        public static final RunicAgesArmorMaterial BRONZE = new RunicAgesArmorMaterial(
                new int[] {1, 3, 4, 1}, new int[] {1, 4, 2, 1}, 6,
                SoundEvents.f_11677_,() ->  Ingredient.m_43929_(BRONZE_BAR.get()),
                "bronze", 0f, 0f);
        /**
         * BRONZE_CHAINBODY differs from BRONZE only in the second entry of each array (2 instead
         * of 3, and 2 instead of 4) and in its name.
         */
        public static final RunicAgesArmorMaterial BRONZE_CHAINBODY = new RunicAgesArmorMaterial(
                new int[] {1, 2, 4, 1}, new int[] {1, 2, 2, 1}, 6,
                SoundEvents.f_11677_,() ->  Ingredient.m_43929_(BRONZE_BAR.get()),
                "bronze_chainbody", 0f, 0f);
        /**
         * WIZARD keeps BRONZE's first array and int 6 but has 3 as the second entry of its second
         * array. It switches to SoundEvents.f_11675_ and is repaired with STRIP_OF_CLOTH.
         */
        public static final RunicAgesArmorMaterial WIZARD = new RunicAgesArmorMaterial(
                new int[] {1, 3, 4, 1}, new int[] {1, 3, 2, 1}, 6,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(STRIP_OF_CLOTH.get()),
                "wizard", 0f, 0f);
        /**
         * TIARA and the six elemental tiara materials all use zero arrays, int 0, the same sound
         * and Items.f_41852_ as the repair ingredient. Only the name string sets them apart, so a
         * change meant for every tiara has to be made in all seven.
         */
        public static final RunicAgesArmorMaterial TIARA = new RunicAgesArmorMaterial(
                new int[] {0, 0, 0, 0}, new int[] {0, 0, 0, 0}, 0,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "tiara", 0f, 0f);
        public static final RunicAgesArmorMaterial AIR_TIARA = new RunicAgesArmorMaterial(
                new int[] {0, 0, 0, 0}, new int[] {0, 0, 0, 0}, 0,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "air_tiara", 0f, 0f);
        public static final RunicAgesArmorMaterial MIND_TIARA = new RunicAgesArmorMaterial(
                new int[] {0, 0, 0, 0}, new int[] {0, 0, 0, 0}, 0,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "mind_tiara", 0f, 0f);
        public static final RunicAgesArmorMaterial WATER_TIARA = new RunicAgesArmorMaterial(
                new int[] {0, 0, 0, 0}, new int[] {0, 0, 0, 0}, 0,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "water_tiara", 0f, 0f);
        public static final RunicAgesArmorMaterial EARTH_TIARA = new RunicAgesArmorMaterial(
                new int[] {0, 0, 0, 0}, new int[] {0, 0, 0, 0}, 0,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "earth_tiara", 0f, 0f);
        public static final RunicAgesArmorMaterial FIRE_TIARA = new RunicAgesArmorMaterial(
                new int[] {0, 0, 0, 0}, new int[] {0, 0, 0, 0}, 0,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "fire_tiara", 0f, 0f);
        public static final RunicAgesArmorMaterial BODY_TIARA = new RunicAgesArmorMaterial(
                new int[] {0, 0, 0, 0}, new int[] {0, 0, 0, 0}, 0,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "body_tiara", 0f, 0f);
        /**
         * CHEF shares BRONZE's first array and int 6, but its second array is {1, 0, 1, 1}. It
         * takes the tiaras' sound and repair item, and only the helmet-slot CHEFS_HAT uses it.
         */
        public static final RunicAgesArmorMaterial CHEF = new RunicAgesArmorMaterial(
                new int[] {1, 3, 4, 1}, new int[] {1, 0, 1, 1}, 6,
                SoundEvents.f_11675_,() ->  Ingredient.m_43929_(Items.f_41852_),
                "chef", 0f, 0f);
    }
}
