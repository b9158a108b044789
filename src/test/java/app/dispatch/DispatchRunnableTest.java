package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.m2_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;

import o4.l_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x3.vx0;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    @Test
    public void cancelsRunningFutureAndFramesPayload() {
        int[] timeouts = {0};
        FutureTask<Object> running = new FutureTask<>(() -> null);
        new DispatchRunnable(running, () -> timeouts[0]++).run();
        assertTrue(running.isCancelled());
        new DispatchRunnable(running, () -> timeouts[0]++).run();
        assertEquals(1, timeouts[0]);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DispatchRunnable(out, new byte[300]).run();
        assertEquals(304, out.size());
        assertEquals(44, out.toByteArray()[3]);
    }

    @Test
    public void passesSignInResponseOn() {
        m4.d_2 api = new m4.d_2();
        m4.d_2 signIn = new m4.d_2();
        b_2.c_2 callbacks = new b_2.c_2(api);
        callbacks.e = true;
        Set<Scope> scopes = Set.of(new Scope());
        o3.t_2 coordinator = new o3.t_2(new Handler(Looper.getMainLooper()), signIn, callbacks, scopes);
        new DispatchRunnable(coordinator, new n4.l_2(new m3.b_2(0), new p3.u_2(new Binder(), new m3.b_2(0)))).run();
        assertSame(scopes, api.scopes);
        assertTrue(signIn.disconnected);
        new DispatchRunnable(coordinator, new n4.l_2(new m3.b_2(0), new p3.u_2(null, new m3.b_2(8)))).run();
        assertEquals(8, callbacks.failure.statusCode);
    }

    @Test
    public void adEvents() {
        x3.l20 player = new x3.l20();
        player.x = new x3.l10();
        new DispatchRunnable(new x3.fa(player), new IOException("lost")).run();
        assertEquals("onLoadError", player.x.event);
        x3.qe0 emitter = new x3.qe0();
        new DispatchRunnable(emitter, (Object) "shown").run();
        assertEquals(List.of("shown"), emitter.events);
        di.n0_2 target = new di.n0_2();
        new DispatchRunnable(target, new di.k0_2("v")).run();
        assertEquals("v", target.value);

        a3.n_2.B.g.f().c.put("rewarded", new x3.ot(List.of(new c1_2("cfg", List.of("Net", "Off")))));
        m2_2 initializer = new m2_2(RuntimeEnvironment.getApplication());
        initializer.n.b.set("config");
        vx0 net = new vx0(new vx0.Adapter());
        vx0 off = new vx0(new vx0.Adapter());
        off.a.supported = false;
        initializer.o.byName.put("Net", new x3.sp0(net, null));
        initializer.o.byName.put("Off", new x3.sp0(off, null));
        new DispatchRunnable(initializer, (Runnable) null).run();
        a3.n_2.B.g.f().c.clear();
        assertEquals(List.of("cfg"), net.a.values);
        assertNull(off.a.values);
    }

    @Test
    public void completesAndContinuesTasks() {
        l_2<Object> source = new l_2<>();
        source.setResult("in");
        Object[] seen = {null};
        new DispatchRunnable(new o4.s_2(task -> seen[0] = task), source).run();
        assertSame(source, seen[0]);

        l_2<Object> next = new l_2<>();
        l_2<Object> continued = new l_2<>();
        new DispatchRunnable(new o4.q_2(result -> next, continued), source).run();
        next.setResult("out");
        assertEquals("out", continued.result);
        l_2<Object> failed = new l_2<>();
        Exception cause = new Exception("no");
        failed.setException(cause);
        l_2<Object> afterFailure = new l_2<>();
        new DispatchRunnable(new o4.q_2(result -> next, afterFailure), failed).run();
        assertSame(cause, afterFailure.failure);
        l_2<Object> canceled = new l_2<>();
        canceled.v();
        l_2<Object> afterCancel = new l_2<>();
        new DispatchRunnable(new o4.q_2(result -> next, afterCancel), canceled).run();
        assertTrue(afterCancel.canceled);
    }
}
