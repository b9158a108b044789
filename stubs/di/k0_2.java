// Stand-in for a value source of a library's Dagger component.
package di;

public class k0_2 {
    public final Object a;

    public k0_2(Object a) {
        this.a = a;
    }
}
