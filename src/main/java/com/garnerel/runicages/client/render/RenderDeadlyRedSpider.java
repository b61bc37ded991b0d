/*
 * Renders the deadly red spider with DeadlyRedSpiderModel, a single texture and a 0.7 shadow
 * radius. The mob is drawn at 0.7 of its model size by adjusting the pose stack before handing
 * over to MobRenderer.
 */
package com.garnerel.runicages.client.render;

import com.garnerel.runicages.client.model.DeadlyRedSpiderModel;
import com.garnerel.runicages.entities.mobs.DeadlyRedSpiderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderDeadlyRedSpider extends MobRenderer<DeadlyRedSpiderEntity, DeadlyRedSpiderModel>  {

        /**
         * One shared image for every spider instance, since m_5478_ ignores its argument and
         * returns this field.
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("runicages", "textures/entity/deadly_red_spider.png");

        public RenderDeadlyRedSpider(final EntityRendererProvider.Context mgr) {
            // The model comes from the part the context supplies for
            // DeadlyRedSpiderModel.LAYER_LOCATION. The third constructor argument, 0.7F, is the
            // shadow radius.
            super(mgr, new DeadlyRedSpiderModel(mgr.m_174027_().m_171103_(DeadlyRedSpiderModel.LAYER_LOCATION)), 0.7F);
        }

        @Override
        @Nullable
        public ResourceLocation m_5478_(DeadlyRedSpiderEntity entity) {
            return TEXTURE;
        }

        @Override
        protected void m_7546_(DeadlyRedSpiderEntity entity, PoseStack matrixStackIn, float partialTickTime) {
            // This applies the same 0.7 factor on the x, y and z axes, keeping proportions. It
            // must come before super.m_7546_ so the inherited step and the model drawing that
            // follows see the reduced pose, e.g. a part ten units wide draws seven wide.
            matrixStackIn.m_85841_(0.7F, 0.7F, 0.7F);
            super.m_7546_(entity, matrixStackIn, partialTickTime);
        }

}
