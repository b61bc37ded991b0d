/*
 * Cycles a button through a fixed list of values that have matching display names, storing only an
 * index into them. onOffBuilder supplies the TRUE/FALSE pair, and Builder.create turns a starting
 * value into that index. Each press advances the index, rewrites the button text, then passes the
 * new value to the OnValueChange callback.
 */
package com.garnerel.runicages.client.screen.player;

import java.util.List;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

// An on/off button for the split screens: shows "label: ON" or "label: OFF", and each press moves to the other value and reports it.
public class CustomBooleanButton<T> extends AbstractButton {
    private final Component label;
    private final List<T> values;
    private final List<Component> names;
    private final OnValueChange<T> onValueChange;
    /**
     * index points into both values and names at once, so the two lists must share one order and
     * names must have an entry for every value.
     */
    private int index;

    private CustomBooleanButton(int x, int y, int width, int height, Component label, List<T> values, List<Component> names, int index, OnValueChange<T> onValueChange) {
        // The message starts empty and is filled in by updateMessage at the end of the
        // constructor, once the fields it reads have been set.
        super(x, y, width, height, Component.empty());
        this.label = label;
        this.values = values;
        this.names = names;
        this.index = index;
        this.onValueChange = onValueChange;
        updateMessage();
    }

    public static Builder<Boolean> onOffBuilder(Boolean initialValue) {
        return new Builder<>(List.of(Boolean.TRUE, Boolean.FALSE), List.of(Component.literal("ON"), Component.literal("OFF")), initialValue);
    }

    public T getValue() {
        return values.get(index);
    }

    @Override
    public void onPress() {
        // The index wraps with modulo: with two values, index 1 becomes (1+1)%2 = 0. The text is
        // updated before the callback runs, so the callback already sees the new text.
        index = (index + 1) % values.size();
        updateMessage();
        onValueChange.onValueChange(this, getValue());
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        defaultButtonNarrationText(output);
    }

    private void updateMessage() {
        // Builds plain text from the label and the current name, for example "Magic XP: OFF". Only
        // getString is used, so any style on label is dropped.
        setMessage(Component.literal(label.getString() + ": " + names.get(index).getString()));
    }

    public interface OnValueChange<T> {
        void onValueChange(CustomBooleanButton<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final List<Component> names;
        private final T initialValue;

        private Builder(List<T> values, List<Component> names, T initialValue) {
            this.values = values;
            this.names = names;
            this.initialValue = initialValue;
        }

        public CustomBooleanButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
            // indexOf returns -1 when initialValue is not in the list (for example a null).
            // Math.max turns that into 0, so the button starts on the first value, which is TRUE
            // for onOffBuilder.
            int index = Math.max(0, values.indexOf(initialValue));
            return new CustomBooleanButton<>(x, y, width, height, label, values, names, index, onValueChange);
        }
    }
}
