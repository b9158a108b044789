// Stand-in for a Mobile Ads SDK listener; only its type is used.
package x3;

public class mh {
}
