// Stand-in for Minecraft's EntityRenderer: draws one kind of entity (pixels are not simulated) with a texture and a shadow.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity); // getTextureLocation

    /**
     * Draws nothing, not even the name tag.
     */
    public void render(T entity, float partialTick, PoseStack poseStack) {
    }
}
