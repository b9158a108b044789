// Stand-in for Play services basement's Feature (obfuscated name m3.d_2): a named, versioned API feature.
package m3;

public class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
