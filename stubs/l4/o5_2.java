// Stand-in for Play services measurement's service connection.
package l4;

public class o5_2 {
    public final p5_2 c;

    public o5_2(p5_2 c) {
        this.c = c;
    }
}
