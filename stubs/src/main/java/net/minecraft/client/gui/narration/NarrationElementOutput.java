// Stand-in for Minecraft's NarrationElementOutput: where a widget tells the screen reader what it is (narration is not simulated).
package net.minecraft.client.gui.narration;

/**
 * Has no methods, unlike Minecraft's, which takes narrated text.
 */
public interface NarrationElementOutput {
}
