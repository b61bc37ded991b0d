/*
 * Registers thirteen container menu types for the runicages namespace in one Forge deferred
 * register. Each field is made by registerMenuType, which takes the menu class's constructor
 * reference as an IContainerFactory and puts off building the MenuType until the register fires.
 * Because every menu goes through the same factory shape, each menu class needs a constructor that
 * takes a window id, the player's inventory and a FriendlyByteBuf.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.client.menu.AdamantiteAlloyFurnaceMenu;
import com.garnerel.runicages.client.menu.AlloyFurnaceMenu;
import com.garnerel.runicages.client.menu.BankMenu;
import com.garnerel.runicages.client.menu.GoldSmithingFurnaceMenu;
import com.garnerel.runicages.client.menu.IronAlloyFurnaceMenu;
import com.garnerel.runicages.client.menu.MagicBookMenu;
import com.garnerel.runicages.client.menu.MithrilAlloyFurnaceMenu;
import com.garnerel.runicages.client.menu.MoldPressMenu;
import com.garnerel.runicages.client.menu.SewingKitMenu;
import com.garnerel.runicages.client.menu.SilverSmithingFurnaceMenu;
import com.garnerel.runicages.client.menu.SmithingFurnaceMenu;
import com.garnerel.runicages.client.menu.SpinningWheelMenu;
import com.garnerel.runicages.client.menu.SteelAlloyFurnaceMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuInit {

    /**
     * DeferredRegister.register rejects a name already used in this register, so each string below
     * must be unique.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "runicages");

    /**
     * The method reference must resolve to a constructor that fits IContainerFactory. A menu class
     * without one stops this line from compiling, rather than failing at run time.
     */
    public static final RegistryObject<MenuType<SmithingFurnaceMenu>> SMITHING_FURNACE_MENU =
            registerMenuType(SmithingFurnaceMenu::new, "smithing_furnace_menu");
    public static final RegistryObject<MenuType<GoldSmithingFurnaceMenu>> GOLD_SMITHING_FURNACE_MENU =
            registerMenuType(GoldSmithingFurnaceMenu::new, "gold_smithing_furnace_menu");
    public static final RegistryObject<MenuType<SilverSmithingFurnaceMenu>> SILVER_SMITHING_FURNACE_MENU =
            registerMenuType(SilverSmithingFurnaceMenu::new, "silver_smithing_furnace_menu");
    public static final RegistryObject<MenuType<SteelAlloyFurnaceMenu>> STEEL_ALLOY_FURNACE_MENU =
            registerMenuType(SteelAlloyFurnaceMenu::new, "steel_alloy_furnace_menu");
    public static final RegistryObject<MenuType<AdamantiteAlloyFurnaceMenu>> ADAMANTITE_ALLOY_FURNACE_MENU =
            registerMenuType(AdamantiteAlloyFurnaceMenu::new, "adamantite_alloy_furnace_menu");
    public static final RegistryObject<MenuType<AlloyFurnaceMenu>> ALLOY_FURNACE_MENU =
            registerMenuType(AlloyFurnaceMenu::new, "alloy_furnace_menu");
    public static final RegistryObject<MenuType<IronAlloyFurnaceMenu>> IRON_ALLOY_FURNACE_MENU =
            registerMenuType(IronAlloyFurnaceMenu::new, "iron_alloy_furnace_menu");
    public static final RegistryObject<MenuType<MithrilAlloyFurnaceMenu>> MITHRIL_ALLOY_FURNACE_MENU =
            registerMenuType(MithrilAlloyFurnaceMenu::new, "mithril_alloy_furnace_menu");
    public static final RegistryObject<MenuType<SpinningWheelMenu>> SPINNING_WHEEL_MENU =
            registerMenuType(SpinningWheelMenu::new, "spinning_wheel_menu");
    public static final RegistryObject<MenuType<MoldPressMenu>> MOLD_PRESS_MENU =
            registerMenuType(MoldPressMenu::new, "mold_press_menu");
    public static final RegistryObject<MenuType<SewingKitMenu>> SEWING_KIT_MENU =
            registerMenuType(SewingKitMenu::new, "sewing_kit_menu");
    public static final RegistryObject<MenuType<MagicBookMenu>> MAGIC_BOOK_MENU =
            registerMenuType(MagicBookMenu::new, "magic_book_menu");
    /**
     * A new menu needs one more field of this shape, and its string becomes the id, e.g.
     * "bank_menu" is registered as runicages:bank_menu.
     */
    public static final RegistryObject<MenuType<BankMenu>> BANK_MENU =
            registerMenuType(BankMenu::new, "bank_menu");

    //The client makes its copy of the menu from the extra data the server's opener wrote
    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> registerMenuType(IContainerFactory<T> factory, String name) {
        // The factory is captured now, but IForgeMenuType.create only runs inside the supplier
        // when the register fires. T is inferred from the factory, so each field's MenuType is
        // typed to its own menu class and callers need no cast.
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }
}
