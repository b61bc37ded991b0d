/*
 * Draws the imp mob with ImpModel, a fixed texture and a small 0.2 shadow radius. Before the
 * inherited render step, the imp is reduced to half size by adjusting the pose stack.
 */
package com.garnerel.runicages.client.render;

import com.garnerel.runicages.client.model.ImpModel;
import com.garnerel.runicages.entities.mobs.ImpEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderImp extends MobRenderer<ImpEntity, ImpModel>  {

        /**
         * This is the single image that m_5478_ returns for any imp.
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("runicages", "textures/entity/imp.png");

        public RenderImp(final EntityRendererProvider.Context mgr) {
            // The model is built from the part the context yields for ImpModel.LAYER_LOCATION. The
            // small 0.2F shadow radius suits the halved model.
            super(mgr, new ImpModel(mgr.m_174027_().m_171103_(ImpModel.LAYER_LOCATION)), 0.2F);
        }

        @Override
        @Nullable
        public ResourceLocation m_5478_(ImpEntity entity) {
            return TEXTURE;
        }

        @Override
        protected void m_7546_(ImpEntity entity, PoseStack matrixStackIn, float partialTickTime) {
            // A factor of 0.5 on each axis halves the drawn size, e.g. a part four units long
            // becomes two. It runs before super.m_7546_ so the later drawing inherits it.
            matrixStackIn.m_85841_(0.5F, 0.5F, 0.5F);
            super.m_7546_(entity, matrixStackIn, partialTickTime);
        }

}
