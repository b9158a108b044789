// Stand-in for a Mobile Ads SDK owner (obfuscated name x3.ug0); only its type is used.
package x3;

public class ug0 {
}
