// Stand-in for DataTransport's TransportScheduleCallback: told whether scheduling failed (null = success).
package scheduling;

public interface ResultCallback {
    void onResult(Exception error);
}
