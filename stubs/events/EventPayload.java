// Stand-in for DataTransport's EventInternal: one event to send.
package events;

public class EventPayload {
    public final String name;
    public final byte[] data;

    public EventPayload(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
