// Stand-in for Play services' ISignInCallbacks (obfuscated name n4.e_2).
package n4;

public interface e_2 {
}
