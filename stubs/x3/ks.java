// Stand-in for the Mobile Ads SDK's event sink.
package x3;

import java.util.Map;

public interface ks {
    void p(String event, Map params);
}
