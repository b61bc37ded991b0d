/*
 * Checks the mod's registrations inside the running game. One test uses reflection to read every
 * public field of six registry holder classes and lists each RegistryObject that does not resolve.
 * The other reads an item's tooltip from the inventory listing.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.registry.BlockEntityInit;
import com.garnerel.runicages.registry.BlockInit;
import com.garnerel.runicages.registry.EffectInit;
import com.garnerel.runicages.registry.EntityTypeInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.registry.SpecialBlockInit;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class RegistryTest extends GameTest {

    @Test
    void everyRegistryEntryResolvesOnceTheModIsLoaded() throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        int entries = 0;
        for (Class<?> init : List.of(ItemInit.class, BlockInit.class, SpecialBlockInit.class, BlockEntityInit.class,
                EntityTypeInit.class, EffectInit.class)) {
            for (Field field : init.getFields()) {
                // Only RegistryObject fields are counted; other field values are skipped.
                if (field.get(null) instanceof RegistryObject<?> entry) {
                    entries++;
                    if (!entry.isPresent()) {
                        missing.add(init.getSimpleName() + "." + field.getName());
                    }
                }
            }
        }
        assertEquals(List.of(), missing);
        // The lower bound keeps the test from passing when reflection finds almost no entries,
        // since an empty missing list would then prove nothing.
        assertTrue(entries > 400, "entries: " + entries);
    }

    @Test
    void aGivenItemIsListedWithTheTooltipItsItemWrites() {
        List<String> said = type("/give runicages:bronze_pickaxe", "/inventory");

        // The first reply belongs to /give, so the inventory line is at index 1.
        assertEquals("slot 0: 1 runicages:bronze_pickaxe - Used for mining.", said.get(1));
    }
}
