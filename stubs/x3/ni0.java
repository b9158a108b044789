// Stand-in for a Mobile Ads SDK task (obfuscated name x3.ni0); only its type is used.
package x3;

public class ni0 {
}
