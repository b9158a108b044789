// Stand-in for DataTransport's DefaultScheduler: the backends by name and the queue that sends events.
package app.tasks;

import backends.EventBackend;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventDispatcher {
    public static final Logger logger = Logger.getLogger("EventDispatcher");
    public final Map<String, EventBackend> backends = new HashMap<>();
    public final Executor eventQueue;

    public EventDispatcher(Executor eventQueue) {
        this.eventQueue = eventQueue;
    }
}
