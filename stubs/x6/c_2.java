// Stand-in for firebase-encoders' EncodingException (obfuscated name x6.c_2).
package x6;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
