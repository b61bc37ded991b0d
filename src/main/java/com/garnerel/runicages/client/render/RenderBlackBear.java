/*
 * Draws the black bear mob with BlackBearModel, one fixed texture and a 0.6 shadow radius. Before
 * the inherited render step runs, the pose stack is given a factor of 0.8 on every axis.
 */
package com.garnerel.runicages.client.render;

import com.garnerel.runicages.client.model.BlackBearModel;
import com.garnerel.runicages.entities.mobs.BlackBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderBlackBear extends MobRenderer<BlackBearEntity, BlackBearModel>  {

        /**
         * Every bear uses this one image, whatever its state, because m_5478_ returns it without
         * looking at the entity.
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("runicages", "textures/entity/black_bear.png");

        public RenderBlackBear(final EntityRendererProvider.Context mgr) {
            // The model is built from the part the context yields for
            // BlackBearModel.LAYER_LOCATION. The 0.6F passed to MobRenderer is the shadow radius.
            super(mgr, new BlackBearModel(mgr.m_174027_().m_171103_(BlackBearModel.LAYER_LOCATION)), 0.6F);
        }

        @Override
        @Nullable
        public ResourceLocation m_5478_(BlackBearEntity entity) {
            return TEXTURE;
        }

        @Override
        protected void m_7546_(BlackBearEntity entity, PoseStack matrixStackIn, float partialTickTime) {
            // The factor goes onto the pose stack before the superclass call, so everything drawn
            // after it is at 0.8 size. A part one unit long ends up 0.8 long.
            matrixStackIn.m_85841_(0.8F, 0.8F, 0.8F);
            super.m_7546_(entity, matrixStackIn, partialTickTime);
        }

}
