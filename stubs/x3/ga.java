// Stand-in for the Mobile Ads SDK's video player interface (obfuscated name x3.ga).
package x3;

public interface ga {
}
