// Stand-in for Minecraft's Level: a world holding entities, on the server or the client side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;

public abstract class Level {
    public final boolean f_46443_; // isClientSide
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() { // isClientSide
        return f_46443_;
    }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        entity.setLevel(this);
        entity.gatherCapabilities();
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        entities.removeIf(Entity::m_213877_);
        return entities;
    }

    /** One game tick: every entity in the level ticks. */
    public void tick() {
        for (Entity entity : new ArrayList<>(getEntities())) {
            if (!entity.m_213877_()) {
                entity.tick();
            }
        }
    }

    // added by I
    private static final net.minecraft.world.item.crafting.RecipeManager RECIPES = new net.minecraft.world.item.crafting.RecipeManager();

    public net.minecraft.world.item.crafting.RecipeManager m_7465_() { // getRecipeManager
        return RECIPES;
    }
}
