// Stand-in for Play Core's task exception base (obfuscated name b6.j_2).
package b6;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
