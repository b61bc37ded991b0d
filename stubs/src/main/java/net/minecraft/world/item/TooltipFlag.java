// Stand-in for Minecraft's TooltipFlag: whether a tooltip is shown in normal or advanced form.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag.Default f_256752_ = new TooltipFlag.Default(false); // NORMAL
    TooltipFlag.Default f_256730_ = new TooltipFlag.Default(true); // ADVANCED

    boolean m_7050_(); // isAdvanced

    record Default(boolean advanced) implements TooltipFlag {
        @Override
        public boolean m_7050_() { // isAdvanced
            return advanced;
        }
    }
}
