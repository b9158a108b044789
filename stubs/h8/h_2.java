// Stand-in for jsoup's UncheckedIOException (obfuscated name h8.h_2).
package h8;

import java.io.IOException;

public class h_2 extends RuntimeException {
    public h_2(IOException cause) {
        super(cause);
    }
}
