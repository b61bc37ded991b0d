// Stand-in for Minecraft's ICurioItem: skeleton, members to come.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem {
}
