// Stand-in for Curios' ICurio: the behaviour of an item in a curio slot (here only its drop rule kinds).
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule {
        DEFAULT,
        ALWAYS_DROP,
        ALWAYS_KEEP,
        DESTROY
    }
}
