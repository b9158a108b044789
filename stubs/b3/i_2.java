// Stand-in for the Mobile Ads SDK's overlay holder.
package b3;

public class i_2 {
    public final j_2 c;

    public i_2(j_2 c) {
        this.c = c;
    }
}
