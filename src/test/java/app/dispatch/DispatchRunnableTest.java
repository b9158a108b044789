/*
 * Drives DispatchRunnable through several of its constructor forms, each pairing a target with one
 * argument, and checks what a single run() does to that target. The cases cover cancelling a
 * future, writing a framed payload to a stream, and handing a sign-in response to a
 * SignInCoordinator. They also cover forwarding values to several ad-side targets and an
 * initializer pass, and completing or chaining Tasks. Every case builds its own objects and calls
 * run() synchronously on the test thread, so its effect can be asserted right after.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.signin.SignInClient;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.tasks.OnCompleteStep;
import com.google.android.gms.tasks.OnSuccessTaskStep;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x3.vx0;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    @Test
    public void cancelsRunningFutureAndFramesPayload() {
        // The count sits in an array so the lambda can change it.
        int[] timeouts = {0};
        FutureTask<Object> running = new FutureTask<>(() -> null);
        // The future was never started, and running the dispatcher leaves it cancelled.
        new DispatchRunnable(running, () -> timeouts[0]++).run();
        assertTrue(running.isCancelled());
        new DispatchRunnable(running, () -> timeouts[0]++).run();
        // Across the two runs the callback fires exactly once.
        assertEquals(1, timeouts[0]);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 300 payload bytes come out as 304, so four bytes precede the payload; 300 is 0x12C, and
        // the fourth byte is 0x2C = 44, which fits a big-endian length in those four bytes.
        new DispatchRunnable(out, new byte[300]).run();
        assertEquals(304, out.size());
        assertEquals(44, out.toByteArray()[3]);
    }

    @Test
    public void passesSignInResponseOn() {
        SignInClient api = new SignInClient();
        SignInClient signIn = new SignInClient();
        GoogleApiManager.ClientSignInCallbacks callbacks = new GoogleApiManager.ClientSignInCallbacks(api);
        callbacks.e = true;
        Set<Scope> scopes = Set.of(new Scope());
        SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()), signIn, callbacks, scopes);
        // A response carrying a binder passes the requested scopes on to the API client and
        // disconnects the sign-in client.
        new DispatchRunnable(coordinator, new SignInResponse(new ConnectionResult(0), new ResolveAccountResponse(new Binder(), new ConnectionResult(0)))).run();
        assertSame(scopes, api.scopes);
        assertTrue(signIn.disconnected);
        // With no binder and status 8, the failure reaches the callbacks carrying that same status
        // code.
        new DispatchRunnable(coordinator, new SignInResponse(new ConnectionResult(0), new ResolveAccountResponse(null, new ConnectionResult(8)))).run();
        assertEquals(8, callbacks.failure.statusCode);
    }

    @Test
    public void adEvents() {
        x3.l20 player = new x3.l20();
        player.x = new x3.l10();
        // Each target records what it received, so one run per target is checked by reading back a
        // single field or list.
        new DispatchRunnable(new x3.fa(player), new IOException("lost")).run();
        assertEquals("onLoadError", player.x.event);
        x3.qe0 emitter = new x3.qe0();
        new DispatchRunnable(emitter, (Object) "shown").run();
        assertEquals(List.of("shown"), emitter.events);
        di.n0_2 target = new di.n0_2();
        new DispatchRunnable(target, new di.k0_2("v")).run();
        assertEquals("v", target.value);

        // The rewarded configuration names adapters Net and Off under cfg; it is reached through
        // static fields, so it outlives this test.
        a3.n_2.B.g.f().c.put("rewarded", new x3.ot(List.of(new c1_2("cfg", List.of("Net", "Off")))));
        m2_2 initializer = new m2_2(RuntimeEnvironment.getApplication());
        initializer.n.b.set("config");
        vx0 net = new vx0(new vx0.Adapter());
        vx0 off = new vx0(new vx0.Adapter());
        // Off is marked unsupported, and the assertions show it then receives no values while Net
        // gets cfg.
        off.a.supported = false;
        initializer.o.byName.put("Net", new x3.sp0(net, null));
        initializer.o.byName.put("Off", new x3.sp0(off, null));
        new DispatchRunnable(initializer, (Runnable) null).run();
        // The shared map is cleared before asserting, so a failing assertion cannot leave it set
        // for later tests.
        a3.n_2.B.g.f().c.clear();
        assertEquals(List.of("cfg"), net.a.values);
        assertNull(off.a.values);
    }

    @Test
    public void completesAndContinuesTasks() {
        Task<Object> source = new Task<>();
        source.setResult("in");
        Object[] seen = {null};
        // The completion step receives the source task itself, not its result.
        new DispatchRunnable(new OnCompleteStep(task -> seen[0] = task), source).run();
        assertSame(source, seen[0]);

        Task<Object> next = new Task<>();
        Task<Object> continued = new Task<>();
        // The continuation follows the task returned by the success function, so setting next's
        // result afterwards is what completes continued.
        new DispatchRunnable(new OnSuccessTaskStep(result -> next, continued), source).run();
        next.setResult("out");
        assertEquals("out", continued.result);
        Task<Object> failed = new Task<>();
        Exception cause = new Exception("no");
        failed.setException(cause);
        Task<Object> afterFailure = new Task<>();
        // A failed source passes the very same exception object on to the follow-on task.
        new DispatchRunnable(new OnSuccessTaskStep(result -> next, afterFailure), failed).run();
        assertSame(cause, afterFailure.failure);
        Task<Object> canceled = new Task<>();
        canceled.cancel();
        Task<Object> afterCancel = new Task<>();
        // A canceled source leaves the follow-on task canceled too.
        new DispatchRunnable(new OnSuccessTaskStep(result -> next, afterCancel), canceled).run();
        assertTrue(afterCancel.canceled);
    }
}
