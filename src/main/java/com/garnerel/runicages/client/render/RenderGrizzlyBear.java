/*
 * Renders the grizzly bear mob using GrizzlyBearModel, one texture and a 0.6 shadow radius. Just
 * before the inherited render step, the pose stack is reduced to 0.8 on all axes.
 */
package com.garnerel.runicages.client.render;

import com.garnerel.runicages.client.model.GrizzlyBearModel;
import com.garnerel.runicages.entities.mobs.GrizzlyBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderGrizzlyBear extends MobRenderer<GrizzlyBearEntity, GrizzlyBearModel>  {

        /**
         * m_5478_ hands back this location for every grizzly, so all of them share the same image.
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("runicages", "textures/entity/grizzly_bear.png");

        public RenderGrizzlyBear(final EntityRendererProvider.Context mgr) {
            // The model is constructed from the part that the context returns for
            // GrizzlyBearModel.LAYER_LOCATION. 0.6F sets the shadow radius in MobRenderer.
            super(mgr, new GrizzlyBearModel(mgr.m_174027_().m_171103_(GrizzlyBearModel.LAYER_LOCATION)), 0.6F);
        }

        @Override
        @Nullable
        public ResourceLocation m_5478_(GrizzlyBearEntity entity) {
            return TEXTURE;
        }

        @Override
        protected void m_7546_(GrizzlyBearEntity entity, PoseStack matrixStackIn, float partialTickTime) {
            // The 0.8 factor is pushed onto the pose stack ahead of the superclass call, so the
            // whole model is drawn smaller. A part twelve units tall shows as 9.6.
            matrixStackIn.m_85841_(0.8F, 0.8F, 0.8F);
            super.m_7546_(entity, matrixStackIn, partialTickTime);
        }

}
