// Stand-in for a Mobile Ads SDK text owner (obfuscated name x3.ul0); c records the last text.
package x3;

public class ul0 {
    public final Sink c = new Sink();

    public static class Sink {
        public String text;

        public void zza(String text) {
            this.text = text;
        }
    }
}
