// Stand-in for Play services location's LocationServices (obfuscated name g4.c_2).
package g4;

public final class c_2 {
    public static final n3.a_2<n3.a_2.c_2.c_3> a = new n3.a_2<>("LocationServices.API");
}
