// Stand-in for DataTransport's TransportContext: names the backend an event goes to.
package events;

public interface EventMeta {
    String backendName();
}
