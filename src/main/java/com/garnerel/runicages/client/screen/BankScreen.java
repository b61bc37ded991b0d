/*
 * Shows a BankMenu whose panel size comes from the menu's BankStorageEnum tier. It draws one
 * texture stretched to that size and a single title line at a fixed offset. m_88315_ wraps the
 * inherited render with calls before and after it.
 */
package com.garnerel.runicages.client.screen;

import com.garnerel.runicages.client.menu.BankMenu;
import com.garnerel.runicages.util.bank.BankStorageEnum;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BankScreen extends AbstractContainerScreen<BankMenu> {

    /**
     * An instance field rather than a constant, but every BankScreen points at the same image.
     */
    private final ResourceLocation GUI = new ResourceLocation("runicages", "textures/gui/bank_gui.png");

    public BankScreen(final BankMenu container, final Inventory playerInventory, final Component name) {
        super(container, playerInventory, name);
        // The tier's xSize and ySize replace the panel dimensions once super has run, so both the
        // drawing and placement below use the tier's size.
        BankStorageEnum tier = container.getTier();
        this.f_97726_ = tier.xSize;
        this.f_97727_ = tier.ySize;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7286_(@Nonnull final GuiGraphics gg, final float partialTicks, final int x, final int y) {
        // The panel is drawn at f_97735_, f_97736_ from texture origin (0, 0). The last two
        // arguments repeat the panel size, so the whole image is taken to be exactly that size.
        gg.m_280163_(GUI, f_97735_, f_97736_, 0.0F, 0.0F, f_97726_, f_97727_, f_97726_, f_97727_);
    }

    @Override
    protected void m_280003_(@Nonnull final GuiGraphics gg, final int x, final int y) {
        // Only the title is written here, at (7, 6) inside the panel with colour 4210752. The
        // superclass version is not called, so this method adds no other label.
        gg.m_280056_(this.f_96547_, this.f_96539_.getString(), 7, 6, 4210752, false);
    }

    @Override
    public void m_88315_(@Nonnull final GuiGraphics gg, final int pMouseX, final int pMouseY, final float pPartialTicks) {
        // m_280273_ precedes the inherited render and m_280072_ follows it; the later call's
        // output lands on top.
        m_280273_(gg);
        super.m_88315_(gg, pMouseX, pMouseY, pPartialTicks);
        this.m_280072_(gg, pMouseX, pMouseY);
    }
}
