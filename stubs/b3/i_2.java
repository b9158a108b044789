// Stand-in for the Mobile Ads SDK's overlay holder (obfuscated name b3.i_2).
package b3;

public class i_2 {
    public final j_2 c;

    public i_2(j_2 c) {
        this.c = c;
    }
}
