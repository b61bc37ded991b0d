// Stand-in for Minecraft's ICurio: skeleton, members to come.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
}
