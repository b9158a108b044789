// Stand-in for Play services measurement's AppMetadata.
package l4;

public class k6_2 {
    public final String a;

    public k6_2(String a) {
        this.a = a;
    }
}
