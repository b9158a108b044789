// Stand-in for Play services ads' AdSize.
package com.google.android.gms.ads;

public class AdSize {

    // The invalid size used when the screen size is unknown.
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
