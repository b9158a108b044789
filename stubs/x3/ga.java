// Stand-in for the Mobile Ads SDK's video player interface.
package x3;

public interface ga {
}
