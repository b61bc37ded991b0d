// Stand-in for Minecraft's Screen: a client screen with a title, a size, widgets, rendering (text recorded by GuiGraphics) and key handling.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component f_96539_; // title
    protected Minecraft minecraft;
    public int width;
    public int height;
    public int f_96543_; // width
    public int f_96544_; // height
    protected Font font;
    protected Font f_96547_; // font
    private final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Called by Minecraft.setScreen and on resize: takes the window size, clears the widgets and builds them again. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.f_96547_ = minecraft.font;
        this.width = width;
        this.f_96543_ = width;
        this.height = height;
        this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() { // init
        init();
    }

    protected void init() {
    }

    public void m_169416_() { // added
    }

    public void removed() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    /** The widgets, in the order they were added. */
    public List<AbstractWidget> children() {
        return renderables;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        render(graphics, mouseX, mouseY, partialTick);
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) {
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Draws nothing here; Minecraft darkens the screen or draws its background.
     */
    public void m_280273_(GuiGraphics graphics) { // renderBackground
    }

    /**
     * Only Escape is handled; Minecraft also moves focus with Tab and arrows.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && shouldCloseOnEsc()) {
            onClose();
            return true;
        }
        return false;
    }

    public boolean m_6913_() { // shouldCloseOnEsc
        return true;
    }

    public boolean shouldCloseOnEsc() {
        return m_6913_();
    }

    public boolean m_7043_() { // isPauseScreen
        return true;
    }

    public boolean isPauseScreen() {
        return m_7043_();
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
