// Stand-in for Play services ads' client singletons; c reads feature flags.
package x3;

public class mi {

    public static final mi d = new mi();

    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(rl<T> flag) {
            return flag.value;
        }
    }
}
