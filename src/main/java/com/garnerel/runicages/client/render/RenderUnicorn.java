/*
 * Draws the unicorn mob with UnicornModel, one texture and a 0.6 shadow radius. There is no
 * m_7546_ override, so unlike other mob renderers it adds no extra size factor.
 */
package com.garnerel.runicages.client.render;

import com.garnerel.runicages.client.model.UnicornModel;
import com.garnerel.runicages.entities.mobs.UnicornEntity;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderUnicorn extends MobRenderer<UnicornEntity, UnicornModel>  {

        /**
         * m_5478_ returns this same location for every unicorn, whatever its state.
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("runicages", "textures/entity/unicorn.png");

        public RenderUnicorn(final EntityRendererProvider.Context mgr) {
            // The model is built from the part the context gives for UnicornModel.LAYER_LOCATION.
            // The 0.6F argument is the shadow radius.
            super(mgr, new UnicornModel(mgr.m_174027_().m_171103_(UnicornModel.LAYER_LOCATION)), 0.6F);
        }

        @Override
        @Nullable
        public ResourceLocation m_5478_(UnicornEntity entity) {
            return TEXTURE;
        }

}
