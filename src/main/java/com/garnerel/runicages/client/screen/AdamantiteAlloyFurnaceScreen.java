/*
 * Displays an AdamantiteAlloyFurnaceMenu. Each frame it centres the panel image and then copies a
 * progress arrow and a fuel gauge over it from spare regions of the same texture. Their sizes come
 * from values the menu reports. m_88315_ fixes the order of drawing around the inherited render.
 */
package com.garnerel.runicages.client.screen;

import com.garnerel.runicages.client.menu.AdamantiteAlloyFurnaceMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AdamantiteAlloyFurnaceScreen extends AbstractContainerScreen<AdamantiteAlloyFurnaceMenu>
{

   private static final ResourceLocation TEXTURE = new ResourceLocation("runicages", "textures/gui/alloy_furnace_gui.png");

   public AdamantiteAlloyFurnaceScreen(AdamantiteAlloyFurnaceMenu pMenu, Inventory pPlayerInventory, Component pTitle)
   {
      super(pMenu, pPlayerInventory, pTitle);
   }

   @Override
   protected void m_7856_()
   {
      super.m_7856_();
   }

   @Override
   protected void m_7286_(GuiGraphics guigraphics, float pPartialTicks, int pMouseX, int pMouseY)
   {
      // Shader, white colour with full alpha, and texture unit 0 are set before any copy. White
      // multiplies each texel by one, so the image shows its own colours.
      RenderSystem.setShader(GameRenderer::m_172817_);
      RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
      RenderSystem.setShaderTexture(0, TEXTURE);
      // This centres the panel. With f_96543_ at 427 and f_97726_ at 176, x is 251 / 2 = 125 after
      // integer division; y is found the same way from the heights.
      int x = (this.f_96543_ - this.f_97726_) / 2;
      int y = (this.f_96544_ - this.f_97727_) / 2;
      guigraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
      // The arrow appears only while the menu reports crafting. Its width, getScaledProgress(),
      // grows rightward from texture offset (176, 14), always 36 rows tall.
      if (this.f_97732_.isCrafting())
      {
         guigraphics.m_280218_(TEXTURE, x + 84, y + 22, 176, 14, this.f_97732_.getScaledProgress(), 36);
      }
      if (this.f_97732_.hasFuel())
      {
         // The fuel gauge keeps its bottom edge at y + 47 and grows upward. For a scaled value of
         // 5 it is drawn at y + 42 from texture row 9, five rows tall. Values are expected from 0
         // to 14 so the source stays inside that 14-row strip.
         guigraphics.m_280218_(TEXTURE, x + 18, y + 33 + 14 - this.f_97732_.getScaledFuelProgress(), 176, (14 - this.f_97732_.getScaledFuelProgress()),
                14, this.f_97732_.getScaledFuelProgress());
      }
   }

   @Override
   public void m_88315_(GuiGraphics guigraphics, int mouseX, int mouseY, float delta)
   {
      // m_280273_ comes before the inherited render and m_280072_ after it, so whatever m_280072_
      // draws sits above the panel and slots.
      this.m_280273_(guigraphics);
      super.m_88315_(guigraphics, mouseX, mouseY, delta);
      this.m_280072_(guigraphics, mouseX, mouseY);
   }

}
