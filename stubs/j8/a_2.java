// Stand-in for jsoup's ConstrainableInputStream: a buffered stream that wraps once.
package j8;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class a_2 extends BufferedInputStream {
    a_2(InputStream in, int bufferSize) {
        super(in, bufferSize);
    }

    // Returns in itself when it is already wrapped, as jsoup does; maxSize is not enforced.
    public static a_2 a(InputStream in, int bufferSize, int maxSize) {
        return in instanceof a_2 ? (a_2) in : new a_2(in, bufferSize);
    }
}
