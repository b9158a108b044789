// Stand-in for an AndroidX core internal type, only passed along by the ads dispatcher.
package e0;

public class a_2 {
}
