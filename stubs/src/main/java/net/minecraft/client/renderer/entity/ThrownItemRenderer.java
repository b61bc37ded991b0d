// Stand-in for Minecraft's ThrownItemRenderer: draws a thrown projectile as its item (from the block/item atlas).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    private static final ResourceLocation ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private final float scale;

    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
        this.scale = scale;
    }

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        this(context, 1.0F, false);
    }

    public float getScale() {
        return scale;
    }

    @Override
    public ResourceLocation m_5478_(T entity) { // getTextureLocation
        return ATLAS;
    }
}
