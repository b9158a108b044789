// Stand-in for Play services' SignInCoordinator callbacks (obfuscated name o3.u_2).
package o3;

public interface u_2 {
}
