// Stand-in for Play services ads' AdSize (obfuscated name v2.e_2).
package v2;

public class e_2 {

    // The invalid size used when the screen size is unknown.
    public static final e_2 q = new e_2(0, 0);

    public final int width;
    public final int height;
    // Anchored adaptive banner.
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
