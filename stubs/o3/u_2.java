// Stand-in for Play services' SignInCoordinator callbacks.
package o3;

public interface u_2 {
}
