/*
 * Runs UpdateTask against an EventDispatcher whose executor only collects Runnables into a list,
 * so the test sees what gets scheduled without running it. Each run looks up the backend named by
 * the supplier in dispatcher.backends and has it prepare the event before anything is queued. The
 * outcome goes to the error callback: an exception on failure, null on success.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backends.EventBackend;

import events.EventPayload;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateTaskTest {

    @Test
    public void schedulesThePreparedEventOnlyForAKnownBackend() {
        List<Runnable> queue = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher(queue::add);
        // The slot starts with a non-null exception, so a later null proves the callback ran with
        // null rather than not at all.
        Exception[] outcome = {new Exception("not called")};
        EventPayload event = new EventPayload("launch", new byte[] {1});

        // No backend is registered under "cct" yet, so the task reports an
        // IllegalArgumentException naming it and queues nothing.
        new UpdateTask(dispatcher, () -> "cct", error -> outcome[0] = error, event).run();
        assertTrue(outcome[0] instanceof IllegalArgumentException);
        assertEquals("Transport backend 'cct' is not registered", outcome[0].getMessage());
        assertTrue(queue.isEmpty());

        EventPayload prepared = new EventPayload("launch", new byte[] {1, 2});
        List<EventPayload> sent = new ArrayList<>();
        dispatcher.backends.put("cct", new EventBackend() {
            public EventPayload prepare(EventPayload payload) {
                // Identity, not equality: prepare must receive the very event object handed to the
                // task.
                if (payload != event) {
                    throw new IllegalStateException("bad event");
                }
                return prepared;
            }

            public void send(EventPayload payload) {
                sent.add(payload);
            }
        });
        new UpdateTask(dispatcher, () -> "cct", error -> outcome[0] = error, event).run();
        assertNull(outcome[0]);
        assertEquals(1, queue.size());
        assertTrue(queue.get(0) instanceof ScheduleEventTask);
        // Running the queued task sends the prepared payload, not the original event.
        queue.get(0).run();
        assertEquals(List.of(prepared), sent);

        // Passing the prepared payload makes prepare throw; the exception reaches the callback and
        // the queue still holds only the earlier task.
        new UpdateTask(dispatcher, () -> "cct", error -> outcome[0] = error, prepared).run();
        assertEquals("bad event", outcome[0].getMessage());
        assertEquals(1, queue.size());
    }
}
