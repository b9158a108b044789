// Stand-in for Play services' Api (obfuscated name n3.a_2), with ApiOptions (c_2), NoOptions (c_2.c_3) and AbstractClientBuilder (a_3).
package n3;

public final class a_2<O extends a_2.c_2> {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    public interface c_2 {
        final class c_3 implements c_2 {
        }
    }

    public abstract static class a_3<A, B> {
    }
}
