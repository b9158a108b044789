// Stand-in for the Mobile Ads SDK's video error listener; it records the last error event.
package x3;

import java.io.IOException;

public class l10 {
    public String event;
    public IOException error;

    public void c(String event, IOException error) {
        this.event = event;
        this.error = error;
    }

    public void e(String event, IOException error) {
        this.event = event;
        this.error = error;
    }
}
