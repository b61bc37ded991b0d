// Stand-in for Minecraft's DispenserBlock: keeps what a dispenser does with each item (dispensers themselves are not simulated).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class DispenserBlock extends BaseEntityBlock {
    private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    protected DispenserBlock(Properties properties) {
        super(properties);
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { // registerBehavior
        DISPENSER_REGISTRY.put(item.m_5456_(), behavior);
    }
}
