// Stand-in for a Play services ads feature flag.
package x3;

public class rl<T> {

    public final T value;

    public rl(T value) {
        this.value = value;
    }
}
