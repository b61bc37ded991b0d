// Stand-in for Forge's ITag: skeleton, members to come.
package net.minecraftforge.registries.tags;

public interface ITag<V> {
}
