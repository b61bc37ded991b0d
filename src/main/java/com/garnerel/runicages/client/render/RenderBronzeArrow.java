/*
 * Gives BronzeArrowEntity a renderer. It hands the provider context straight to ArrowRenderer and
 * answers m_5478_ with one fixed ResourceLocation.
 */
package com.garnerel.runicages.client.render;

import com.garnerel.runicages.entities.projectiles.arrows.BronzeArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

// The bronze arrow flies as the game's arrow does, with the game's arrow texture.
public class RenderBronzeArrow extends ArrowRenderer<BronzeArrowEntity> {

        /**
         * The path uses the "minecraft" namespace rather than "runicages".
         */
        private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/projectiles/arrow.png");

        public RenderBronzeArrow(final EntityRendererProvider.Context mgr) {
            super(mgr);
        }

        /**
         * Returns the same location for every entity, whatever its state.
         */
        @Override
        public ResourceLocation m_5478_(BronzeArrowEntity entity) {
            return TEXTURE;
        }

}
