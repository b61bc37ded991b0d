// Stand-in for Minecraft's AbstractContainerScreen: the screen of an open menu, centred by its image size, drawing its title and the inventory's.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176; // imageWidth
    protected int f_97727_ = 166; // imageHeight
    protected int f_97735_; // leftPos
    protected int f_97736_; // topPos
    protected final T f_97732_; // menu
    protected final Component playerInventoryTitle;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        // A fixed title that ignores playerInventory; Minecraft uses the inventory's display name.
        this.playerInventoryTitle = Component.m_237113_("Inventory");
    }

    @Override
    protected void m_7856_() { // init
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
        super.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.pose().pushPose();
        graphics.pose().translate(f_97735_, f_97736_, 0);
        // Slots and their items are not drawn here, unlike Minecraft.
        m_280003_(graphics, mouseX, mouseY);
        graphics.pose().popPose();
    }

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY); // renderBg

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) { // renderLabels
        graphics.drawString(f_96547_, f_96539_, 8, 6, 4210752, false);
        graphics.drawString(f_96547_, playerInventoryTitle, 8, f_97727_ - 94, 4210752, false);
    }

    /**
     * Empty here; Minecraft draws the hovered slot's item tooltip.
     */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) { // renderTooltip
    }
}
