// Stand-in for the Mobile Ads SDK's video load-event source; p is its player.
package x3;

public class fa {
    public final ga p;

    public fa(ga p) {
        this.p = p;
    }
}
