// Stand-in for Play services' ISignInCallbacks.
package n4;

public interface e_2 {
}
