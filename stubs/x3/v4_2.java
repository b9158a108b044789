// Stand-in for a Mobile Ads SDK flag holder.
package x3;

public class v4_2 {
    public static int a;
}
