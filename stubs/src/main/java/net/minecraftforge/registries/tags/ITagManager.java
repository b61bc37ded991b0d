// Stand-in for Forge's ITagManager: skeleton, members to come.
package net.minecraftforge.registries.tags;

public class ITagManager<V> {
}
