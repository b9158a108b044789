// Stand-in for the Mobile Ads SDK's event-emitter listener; it records the events it is told.
package x3;

import java.util.ArrayList;
import java.util.List;

public class qe0 {
    public final List<Object> events = new ArrayList<>();

    public void zza_6(Object event) {
        events.add(event);
    }
}
