/*
 * Gives each of the mod's nine recipe classes two registry entries: a serializer, which reads
 * recipes of that class from data, and a recipe type, which recipe lookups use to find them.
 * Serializers and types go in two separate deferred registers for the runicages namespace. Every
 * supplier hands back the INSTANCE field the recipe class already holds rather than building a new
 * object. Both registers have to fire for a recipe class to work: a recipe needs its serializer to
 * load and its type to be found.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.recipes.AdamantiteAlloyFurnaceRecipe;
import com.garnerel.runicages.recipes.GoldSmithingFurnaceRecipe;
import com.garnerel.runicages.recipes.IronAlloyFurnaceRecipe;
import com.garnerel.runicages.recipes.MithrilAlloyFurnaceRecipe;
import com.garnerel.runicages.recipes.SilverSmithingFurnaceRecipe;
import com.garnerel.runicages.recipes.SmithingAnvilRecipe;
import com.garnerel.runicages.recipes.SmithingFurnaceRecipe;
import com.garnerel.runicages.recipes.SpinningWheelRecipe;
import com.garnerel.runicages.recipes.SteelAlloyFurnaceRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

//Each recipe class's Type and Serializer under the id the class declares
public class RecipeInit {

    /**
     * Serializer names are literals written below, while type names come from each recipe class's
     * Type.ID. The two names of a pair are therefore set in different files and can drift apart.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "runicages");
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "runicages");

    /**
     * A recipe JSON selects this serializer through its type field, e.g. "type":
     * "runicages:smithing_furnace", and the serializer then reads the rest of the file into a
     * SmithingFurnaceRecipe.
     */
    public static final RegistryObject<RecipeSerializer<SmithingFurnaceRecipe>> SMITHING_FURNACE_SERIALIZER =
            SERIALIZERS.register("smithing_furnace", () -> SmithingFurnaceRecipe.Serializer.INSTANCE);
    /**
     * The supplier returns the existing Type.INSTANCE, so after registration RegistryObject.get()
     * and SmithingFurnaceRecipe.Type.INSTANCE are the same object, and either can be passed to
     * recipe lookups.
     */
    public static final RegistryObject<RecipeType<SmithingFurnaceRecipe>> SMITHING_FURNACE_TYPE =
            TYPES.register(SmithingFurnaceRecipe.Type.ID, () -> SmithingFurnaceRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeSerializer<GoldSmithingFurnaceRecipe>> GOLD_SMITHING_FURNACE_SERIALIZER =
            SERIALIZERS.register("gold_smithing_furnace", () -> GoldSmithingFurnaceRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeType<GoldSmithingFurnaceRecipe>> GOLD_SMITHING_FURNACE_TYPE =
            TYPES.register(GoldSmithingFurnaceRecipe.Type.ID, () -> GoldSmithingFurnaceRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeSerializer<SilverSmithingFurnaceRecipe>> SILVER_SMITHING_FURNACE_SERIALIZER =
            SERIALIZERS.register("silver_smithing_furnace", () -> SilverSmithingFurnaceRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeType<SilverSmithingFurnaceRecipe>> SILVER_SMITHING_FURNACE_TYPE =
            TYPES.register(SilverSmithingFurnaceRecipe.Type.ID, () -> SilverSmithingFurnaceRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeSerializer<SteelAlloyFurnaceRecipe>> STEEL_ALLOY_FURNACE_SERIALIZER =
            SERIALIZERS.register("steel_alloy_furnace", () -> SteelAlloyFurnaceRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeType<SteelAlloyFurnaceRecipe>> STEEL_ALLOY_FURNACE_TYPE =
            TYPES.register(SteelAlloyFurnaceRecipe.Type.ID, () -> SteelAlloyFurnaceRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeSerializer<AdamantiteAlloyFurnaceRecipe>> ADAMANTITE_ALLOY_FURNACE_SERIALIZER =
            SERIALIZERS.register("adamantite_alloy_furnace", () -> AdamantiteAlloyFurnaceRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeType<AdamantiteAlloyFurnaceRecipe>> ADAMANTITE_ALLOY_FURNACE_TYPE =
            TYPES.register(AdamantiteAlloyFurnaceRecipe.Type.ID, () -> AdamantiteAlloyFurnaceRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeSerializer<IronAlloyFurnaceRecipe>> IRON_ALLOY_FURNACE_SERIALIZER =
            SERIALIZERS.register("iron_alloy_furnace", () -> IronAlloyFurnaceRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeType<IronAlloyFurnaceRecipe>> IRON_ALLOY_FURNACE_TYPE =
            TYPES.register(IronAlloyFurnaceRecipe.Type.ID, () -> IronAlloyFurnaceRecipe.Type.INSTANCE);

    public static final RegistryObject<RecipeSerializer<MithrilAlloyFurnaceRecipe>> MITHRIL_ALLOY_FURNACE_SERIALIZER =
            SERIALIZERS.register("mithril_alloy_furnace", () -> MithrilAlloyFurnaceRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeType<MithrilAlloyFurnaceRecipe>> MITHRIL_ALLOY_FURNACE_TYPE =
            TYPES.register(MithrilAlloyFurnaceRecipe.Type.ID, () -> MithrilAlloyFurnaceRecipe.Type.INSTANCE);

    /**
     * The spinning wheel follows the same pattern: a literal serializer name, and Type.ID for the
     * type.
     */
    public static final RegistryObject<RecipeSerializer<SpinningWheelRecipe>> SPINNING_WHEEL_SERIALIZER =
            SERIALIZERS.register("spinning_wheel", () -> SpinningWheelRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeType<SpinningWheelRecipe>> SPINNING_WHEEL_TYPE =
            TYPES.register(SpinningWheelRecipe.Type.ID, () -> SpinningWheelRecipe.Type.INSTANCE);

    //SmithingAnvilRecipe.Type.ID says "gem_cutting", a copy-paste slip: the anvil's type goes under its serializer's id
    public static final RegistryObject<RecipeSerializer<SmithingAnvilRecipe>> SMITHING_ANVIL_SERIALIZER =
            SERIALIZERS.register("smithing_anvil", () -> SmithingAnvilRecipe.Serializer.INSTANCE);
    /**
     * Unlike the other eight types, this name is a literal. The registered id is therefore
     * runicages:smithing_anvil whatever Type.ID holds, and it matches the serializer's name above.
     */
    public static final RegistryObject<RecipeType<SmithingAnvilRecipe>> SMITHING_ANVIL_TYPE =
            TYPES.register("smithing_anvil", () -> SmithingAnvilRecipe.Type.INSTANCE);
}
