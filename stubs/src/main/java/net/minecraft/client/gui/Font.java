// Stand-in for Minecraft's Font: the text renderer screens draw with; only widths are kept (6 pixels a character).
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        // A fixed 6 per character, unlike Minecraft, which measures each glyph.
        return text.length() * 6;
    }
}
