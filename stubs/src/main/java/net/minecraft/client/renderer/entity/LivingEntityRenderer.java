// Stand-in for Minecraft's LivingEntityRenderer: draws a living entity with its model, scaled, posed from the entity each frame.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public M getModel() {
        return model;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { // scale
    }

    @Override
    public void render(T entity, float partialTick, PoseStack poseStack) {
        poseStack.pushPose();
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        model.prepareMobModel(entity, 0.0F, 0.0F, partialTick);
        // Limb swing, head yaw and pitch are zero and ageInTicks gets partialTick, unlike
        // Minecraft, which derives them from the entity.
        model.m_6973_(entity, 0.0F, 0.0F, partialTick, 0.0F, 0.0F);
        model.m_7695_(poseStack, VertexConsumer.NONE, 0xF000F0, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.popPose();
    }
}
