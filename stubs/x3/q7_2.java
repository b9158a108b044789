// Stand-in for a Mobile Ads SDK lock object; only its type is used.
package x3;

public class q7_2 {
}
