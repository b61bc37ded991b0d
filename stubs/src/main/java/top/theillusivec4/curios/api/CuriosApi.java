// Stand-in for Minecraft's CuriosApi: skeleton, members to come.
package top.theillusivec4.curios.api;

public class CuriosApi {
}
