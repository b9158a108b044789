// Stand-in for a Mobile Ads SDK lock object (obfuscated name x3.q7_2); only its type is used.
package x3;

public class q7_2 {
}
