// Stand-in for Minecraft's ImageButton: a button drawn from a texture (not drawn here, only named), without text.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation texture;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation resourceLocation, Button.OnPress onPress) {
        // Ignores texture offsets; draws no image.
        super(x, y, width, height, Component.empty(), onPress);
        this.texture = resourceLocation;
    }

    public ResourceLocation getTexture() {
        return texture;
    }
}
