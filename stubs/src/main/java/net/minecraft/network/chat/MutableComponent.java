// Stand-in for Minecraft's MutableComponent: chat text that can take a style.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style.add(format);
        return this;
    }

    @Override
    public String toString() {
        // The game's toString gives a debug form with the contents and style; this stub gives only
        // the plain text.
        return text;
    }
}
