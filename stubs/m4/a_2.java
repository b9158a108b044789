// Stand-in for Play services' SignInOptions (obfuscated name m4.a_2); only its type is used.
package m4;

public class a_2 {
}
