// Stand-in for DataTransport's TransportBackend: decorates events and sends them.
package backends;

import events.EventPayload;

public interface EventBackend {
    EventPayload prepare(EventPayload payload);

    void send(EventPayload payload);
}
