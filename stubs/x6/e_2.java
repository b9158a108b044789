// Stand-in for firebase-encoders' Encoder (obfuscated name x6.e_2): encodes a value into a context.
package x6;

import java.io.IOException;

public interface e_2<V, C> {
    void a(V value, C context) throws IOException;
}
