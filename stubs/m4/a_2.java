// Stand-in for Play services' SignInOptions; only its type is used.
package m4;

public class a_2 {
}
