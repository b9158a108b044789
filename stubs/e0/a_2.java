// Stand-in for an AndroidX core internal type (obfuscated name e0.a_2), only passed along by the ads dispatcher.
package e0;

public class a_2 {
}
