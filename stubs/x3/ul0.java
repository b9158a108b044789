// Stand-in for a Mobile Ads SDK text owner; c records the last text.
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
