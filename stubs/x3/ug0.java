// Stand-in for a Mobile Ads SDK owner; only its type is used.
package x3;

public class ug0 {
}
