// Stand-in for a Mobile Ads SDK flag holder (obfuscated name x3.v4_2).
package x3;

public class v4_2 {
    public static int a;
}
