// Stand-in for a Mobile Ads SDK task; only its type is used.
package x3;

public class ni0 {
}
