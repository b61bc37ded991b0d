// Stand-in for Minecraft's GuiGraphics: what a screen draws; images are ignored, the text drawn (where the pose does not scale it to nothing) is kept in a list so a screen can be read.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> text = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    /** The text drawn so far, in drawing order. */
    public List<String> getDrawnText() {
        return text;
    }

    private int record(Font font, String line, int x) {
        if (!line.isEmpty() && !pose.isFlat()) {
            text.add(line);
        }
        return x + (font == null ? 0 : font.width(line));
    }

    public int m_280056_(Font font, String line, int x, int y, int color, boolean shadow) { // drawString
        return record(font, line, x);
    }

    public int drawString(Font font, Component line, int x, int y, int color, boolean shadow) {
        return record(font, line.getString(), x);
    }

    public int drawString(Font font, Component line, int x, int y, int color) {
        return drawString(font, line, x, y, color, true);
    }

    /**
     * Records the text but ignores centring; Minecraft draws it starting half its width left of x.
     */
    public void drawCenteredString(Font font, Component line, int x, int y, int color) {
        record(font, line.getString(), x);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { // blit
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // blit
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280163_(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }
}
