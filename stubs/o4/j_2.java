// Stand-in for Play services Tasks' RuntimeExecutionException (obfuscated name o4.j_2).
package o4;

public final class j_2 extends RuntimeException {
    public j_2(Throwable cause) {
        super(cause);
    }
}
