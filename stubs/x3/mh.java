// Stand-in for a Mobile Ads SDK listener (obfuscated name x3.mh); only its type is used.
package x3;

public class mh {
}
