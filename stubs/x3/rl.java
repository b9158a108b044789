// Stand-in for a Play services ads feature flag (obfuscated name x3.rl).
package x3;

public class rl<T> {

    public final T value;

    public rl(T value) {
        this.value = value;
    }
}
