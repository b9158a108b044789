// Stand-in for the Mobile Ads SDK's ExoPlayer wrapper: error listener x, settings s.
package x3;

public class l20 implements ga {
    public static int G;
    public l10 x;
    public final Settings s = new Settings();

    public static class Settings {
        public boolean k;
    }
}
