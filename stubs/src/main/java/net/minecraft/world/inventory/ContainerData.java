// Stand-in for Minecraft's ContainerData: numbered int values a menu shows (progress bars).
package net.minecraft.world.inventory;

public interface ContainerData {
    int m_6413_(int index); // get

    void m_8050_(int index, int value); // set

    int m_6499_(); // getCount
}
