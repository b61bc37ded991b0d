// Stand-in for Minecraft's SlotContext: skeleton, members to come.
package top.theillusivec4.curios.api;

public class SlotContext {
}
