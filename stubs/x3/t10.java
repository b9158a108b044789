// Stand-in for a Mobile Ads SDK event sink; it records the last event.
package x3;

import java.util.Map;

public class t10 implements ks {
    public String event;
    public Map params;

    @Override
    public void p(String event, Map params) {
        this.event = event;
        this.params = params;
    }
}
