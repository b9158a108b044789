// Stand-in for jsoup's UncheckedIOException.
package h8;

import java.io.IOException;

public class h_2 extends RuntimeException {
    public h_2(IOException cause) {
        super(cause);
    }
}
