// Stand-in for Forge's ForgeRegistries: the game's registries, filled with vanilla entries and, on RegisterEvent, the mods'.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"));

    /** The registries in the order the loader fires their RegisterEvent. */
    public static List<IForgeRegistry<?>> all() {
        return List.of(ITEMS);
    }
}
