// Stand-in for Minecraft's Biome: the climate of a place; the stand-in level is all plains. Biome tags live in TAGS.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public class Biome {
    /** The biome tags (there is no Forge biome registry in the stand-in). */
    public static final ITagManager<Biome> TAGS = new ITagManager<>();
    public static final Biome PLAINS = new Biome(new ResourceLocation("plains"), true, 0.8F);

    private final ResourceLocation id;
    private final boolean hasRain;
    private final float temperature;

    public Biome(ResourceLocation id, boolean hasRain, float temperature) {
        this.id = id;
        this.hasRain = hasRain;
        this.temperature = temperature;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean hasPrecipitation() {
        return hasRain;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
