/*
 * Packs many small deferred actions into one Runnable. Each constructor stores a numeric kind and
 * up to two captured objects, and run() switches on that kind, casts the objects back and performs
 * the matching action. The actions include cancelling an overdue Future, delivering a sign-in
 * outcome, writing a length-prefixed byte payload to a stream, forwarding player, web-view and
 * event-emitter events, initializing mediation adapters, and passing Task completion on to
 * continuation steps. Which of first and second holds which argument differs between constructors,
 * so each case of run() must match the layout its constructor chose.
 */
package app.dispatch;

import a3.n_2;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.a0_2;

import c3.o_2;
import c3.x0_2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.ads.zzbuc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteStep;
import com.google.android.gms.tasks.OnSuccessTaskStep;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import d4.t0_2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import l4.j4_2;
import l4.k6_2;
import l4.o5_2;
import l4.p5_2;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.api.internal.SignInCoordinatorCallbacks;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.SignInClient;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInResponse;

import org.json.JSONObject;

import di.k0_2;
import di.n0_2;

import x3.a80;
import x3.b20;
import x3.fa;
import x3.ga;
import x3.i40;
import x3.km0;
import x3.ks;
import x3.l10;
import x3.l20;
import x3.mh;
import x3.mh0;
import x3.ni0;
import x3.ot;
import x3.px0;
import x3.q7_2;
import x3.qe0;
import x3.sp0;
import x3.t10;
import x3.ug0;
import x3.ul0;
import x3.v4_2;
import x3.vx0;
import x3.zw0;

/**
 * Acts as a tagged union of actions: kind selects the branch of run(), and first and second carry
 * no type beyond the one the constructor gave them.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Branch selector for run(). A value with no case of its own, such as 28, falls to the default
     * branch, which expects an n0_2 in second and a k0_2 in first.
     */
    public final int kind;
    /**
     * Holds either captured argument, depending on the constructor. The Future constructor, for
     * example, puts the callback here and the Future in second.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the stream in second and the payload in first, the reverse of the parameter order.
     * Case 11 then writes the payload length followed by the bytes.
     */
    public DispatchRunnable(OutputStream out, byte[] bytes) {
        this.kind = 11;
        this.second = out;
        this.first = bytes;
    }

    public DispatchRunnable(k8_2 owner, y6_2 value) {
        this.kind = 22;
        this.first = owner;
        this.second = value;
    }

    /**
     * The map goes in first and the target in second. run() hands the map to the target as an
     * onGcacheInfoEvent event.
     */
    public DispatchRunnable(t10 target, Map gcacheInfo) {
        this.kind = 13;
        this.second = target;
        this.first = gcacheInfo;
    }

    /**
     * Used to tell a step's listener that a task has completed. Case 26 makes that call while
     * holding the step's lock.
     */
    public DispatchRunnable(OnCompleteStep owner, Task task) {
        this.kind = 26;
        this.first = owner;
        this.second = task;
    }

    public DispatchRunnable(j4_2 owner, k6_2 value) {
        this.kind = 23;
        this.first = owner;
        this.second = value;
    }

    public DispatchRunnable(a80 owner, JSONObject json) {
        this.kind = 16;
        this.second = owner;
        this.first = json;
    }

    public DispatchRunnable(m2_2 owner, Runnable callback) {
        this.kind = 15;
        this.second = owner;
        this.first = callback;
    }

    public DispatchRunnable(ug0 owner, Exception failure) {
        this.kind = 4;
        this.second = owner;
        this.first = failure;
    }

    /**
     * Watchdog for a slow Future. If run() finds the future still pending, it cancels it and then
     * runs the callback, which may be null.
     */
    public DispatchRunnable(Future future, Runnable callback) {
        this.kind = 0;
        this.second = future;
        this.first = callback;
    }

    /**
     * Chains a success continuation. Case 27 feeds the task's result into the step's continuation
     * and links the task that comes back.
     */
    public DispatchRunnable(OnSuccessTaskStep owner, Task task) {
        this.kind = 27;
        this.first = owner;
        this.second = task;
    }

    public DispatchRunnable(b3.i_2 holder, Drawable drawable) {
        this.kind = 1;
        this.second = holder;
        this.first = drawable;
    }

    public DispatchRunnable(n0_2 target, k0_2 source) {
        this.kind = 28;
        this.second = target;
        this.first = source;
    }

    public DispatchRunnable(zw0 owner, mh listener) {
        this.kind = 21;
        this.second = owner;
        this.first = listener;
    }

    public DispatchRunnable(o5_2 owner, ComponentName name) {
        this.kind = 25;
        this.first = owner;
        this.second = name;
    }

    public DispatchRunnable(AppMeasurementDynamiteService service, t0_2 callback) {
        this.kind = 24;
        this.first = service;
        this.second = callback;
    }

    public DispatchRunnable(b20 owner, String message) {
        this.kind = 12;
        this.second = owner;
        this.first = message;
    }

    public DispatchRunnable(ug0 owner, String message) {
        this.kind = 3;
        this.second = owner;
        this.first = message;
    }

    public DispatchRunnable(ul0 owner, String text) {
        this.kind = 19;
        this.second = owner;
        this.first = text;
    }

    /**
     * Only owner and text are kept in fields; the third argument is not stored anywhere.
     */
    public DispatchRunnable(ug0 owner, String text, e0.a_2 extra) {
        this.kind = 7;
        this.first = owner;
        this.second = text;
    }

    public DispatchRunnable(fa source, IOException loadError) {
        this.kind = 6;
        this.first = source;
        this.second = loadError;
    }

    /**
     * Pairs a coordinator with the response it received. Case 2 routes the outcome to the
     * coordinator's callbacks and then disconnects its client.
     */
    public DispatchRunnable(SignInCoordinator coordinator, SignInResponse response) {
        this.kind = 2;
        this.first = coordinator;
        this.second = response;
    }

    public DispatchRunnable(km0 owner, y1_2 task) {
        this.kind = 20;
        this.second = owner;
        this.first = task;
    }

    /**
     * The payload may be any object. Case 17 passes it to the emitter unchanged.
     */
    public DispatchRunnable(qe0 emitter, Object payload) {
        this.kind = 17;
        this.second = emitter;
        this.first = payload;
    }

    public DispatchRunnable(zzbuc owner, AdOverlayInfoParcel parcel) {
        this.kind = 10;
        this.first = owner;
        this.second = parcel;
    }

    public DispatchRunnable(i40 owner, String url) {
        this.kind = 14;
        this.second = owner;
        this.first = url;
    }

    /**
     * Case 8 only enters and leaves the monitor of the lock object.
     */
    public DispatchRunnable(ug0 owner, q7_2 lock) {
        this.kind = 8;
        this.first = owner;
        this.second = lock;
    }

    public DispatchRunnable(mh0 owner, ni0 task) {
        this.kind = 18;
        this.second = owner;
        this.first = task;
    }

    /**
     * For this kind, run() returns at once without touching either field.
     */
    public DispatchRunnable(a0_2 view, String text) {
        this.kind = 5;
        this.first = view;
        this.second = text;
    }

    /**
     * Every branch returns. Each one casts first and second back to the types its constructor
     * took, so pairing a kind with the wrong objects fails with ClassCastException.
     */
    @Override // java.lang.Runnable
    public final void run() {
        String valueOf;
        int mode = this.kind;
        // Used as a flag in case 15. It becomes 1 when the initializer's n.b reference holds a
        // non-null value.
        int ready = 0;
        switch (mode) {
            case 0:
                Future future = (Future) this.second;
                Runnable runnable = (Runnable) this.first;
                // Acts only on a future that is still pending. A finished or already cancelled
                // future is left alone, and the callback is not run.
                if (!future.isDone() && !future.isCancelled()) {
                    // Passing true allows the thread running the task to be interrupted.
                    future.cancel(true);
                    e4.a_2.e("BillingClient", "Async task is taking too long, cancel it!");
                    // The callback is optional. When it is null, only the cancel and the log
                    // message happen.
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            // Sets the drawable as the window background of the object held in the m field of the
            // holder's c field. That c field must be a b3.j_2.
            case 1:
                ((b3.j_2) ((b3.i_2) this.second).c).m.getWindow().setBackgroundDrawable((Drawable) this.first);
                return;
            case 2:
                SignInCoordinator coordinator = (SignInCoordinator) this.first;
                SignInResponse response = (SignInResponse) this.second;
                Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> ignored = SignInCoordinator.signInClientBuilder;
                // The outer status is checked first, then the account status; either failure is
                // forwarded through onSignInFailed().
                ConnectionResult status = response.connectionResult;
                if (status.isSuccess()) {
                    ResolveAccountResponse accountResponse = response.resolveAccountResponse;
                    // A successful outer status must carry a resolve-account response. A null
                    // response throws NullPointerException with the message "null reference".
                    Objects.requireNonNull(accountResponse, "null reference");
                    // status is reused here so that the failure branch reports the account-level
                    // result rather than the outer one.
                    status = accountResponse.n;
                    if (status.isSuccess()) {
                        SignInCoordinatorCallbacks rawCallbacks = coordinator.callbacks;
                        IAccountAccessor accessor = accountResponse.getAccountAccessor();
                        Set<Scope> scopes = coordinator.o;
                        GoogleApiManager.ClientSignInCallbacks callbacks = (GoogleApiManager.ClientSignInCallbacks) rawCallbacks;
                        Objects.requireNonNull(callbacks);
                        // Both the accessor and the scopes are required. If either is null, the
                        // callbacks receive a failure built from ConnectionResult code 4.
                        if (accessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callbacks.onSignInFailed(new ConnectionResult(4));
                        } else {
                            // Stores the accessor and scopes on the callbacks. The immediate d()
                            // call happens only when flag e is already set.
                            callbacks.c = accessor;
                            callbacks.d = scopes;
                            if (callbacks.e) {
                                callbacks.a.d(accessor, scopes);
                            }
                        }
                    } else {
                        String statusText = String.valueOf(status);
                        // The capacity is the status text length plus 48, which is exactly the
                        // length of the fixed prefix, trailing space included.
                        StringBuilder failureText = new StringBuilder(statusText.length() + 48);
                        failureText.append("Sign-in succeeded with resolve account failure: ");
                        failureText.append(statusText);
                        Log.wtf("SignInCoordinator", failureText.toString(), new Exception());
                        ((GoogleApiManager.ClientSignInCallbacks) coordinator.callbacks).onSignInFailed(status);
                    }
                } else {
                    ((GoogleApiManager.ClientSignInCallbacks) coordinator.callbacks).onSignInFailed(status);
                }
                // Runs on every path, success or failure, once the outcome has been handed to the
                // callbacks.
                coordinator.signInClient.disconnect();
                return;
            case 3:
                int ignoredFlag = v4_2.a;
                return;
            case 4:
                int ignoredFlagOnError = v4_2.a;
                return;
            case 5:
                return;
            case 6:
                fa loadSource = (fa) this.first;
                IOException loadError = (IOException) this.second;
                // Looks up the player's listener. When there is no listener, the load error is
                // dropped.
                ga loadPlayer = loadSource.p;
                l10 loadListener = ((l20) loadPlayer).x;
                if (loadListener != null) {
                    // The s.k flag picks the event. When it is set, c() is called with
                    // onLoadException; otherwise e() is called with onLoadError.
                    if (((l20) loadPlayer).s.k) {
                        loadListener.c("onLoadException", loadError);
                        return;
                    } else {
                        loadListener.e("onLoadError", loadError);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                return;
            case 8:
                q7_2 lock = (q7_2) this.second;
                // Only acquires and releases the lock.
                synchronized (lock) {
                }
                return;
            case 9:
                // Passes the holder's g value to the listener's onInitializationComplete().
                j0_2 holder = (j0_2) this.second;
                ((OnInitializationCompleteListener) this.first).onInitializationComplete(holder.g);
                return;
            case 10:
                b3.k_2 ignoredManager = n_2.B.b;
                b3.k_2.a(((zzbuc) this.first).a, (AdOverlayInfoParcel) this.second, true);
                return;
            case 11:
                OutputStream outputStream = (OutputStream) this.second;
                byte[] payload = (byte[]) this.first;
                DataOutputStream dataOutputStream = null;
                try {
                    // If the wrapper was never created, finally closes the raw stream directly.
                    // Otherwise, closing the wrapper also closes the stream underneath it.
                    dataOutputStream = new DataOutputStream(outputStream);
                    // Frames the payload as a 4-byte big-endian length followed by the bytes, so a
                    // 10-byte payload becomes 14 bytes on the stream.
                    dataOutputStream.writeInt(payload.length);
                    dataOutputStream.write(payload);
                } catch (IOException e) {
                    // Write failures are logged and reported under the tag
                    // LargeParcelTeleporter.pipeData.1 instead of being rethrown.
                    l.d_2.w("Error transporting the ad response", e);
                    u1_2 runtime = n_2.B.g;
                    j1_2.a(runtime.e, runtime.f).b(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // The stream is closed whether or not the write succeeded, and any error
                    // raised while closing is ignored.
                    if (dataOutputStream == null) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException closeError) {
                            }
                        }
                    } else {
                        try {
                            dataOutputStream.close();
                        } catch (IOException closeError) {
                        }
                    }
                }
                return;
            case 12:
                b20 exoAdapter = (b20) this.second;
                String errorMessage = (String) this.first;
                // Without a listener, the message is dropped. With one, it is sent as an exception
                // event carrying the keys what and extra.
                b2_2 exoListener = exoAdapter.q;
                if (exoListener != null) {
                    ((c2_2) exoListener).c("exception", "what", "ExoPlayerAdapter exception", "extra", errorMessage);
                    return;
                }
                return;
            case 13:
                ks gcacheTarget = (t10) this.second;
                Map gcacheInfo = (Map) this.first;
                int ignoredConstant = l20.G;
                // Forwards the map to the target, viewed here as a ks, under the onGcacheInfoEvent
                // name.
                gcacheTarget.p("onGcacheInfoEvent", gcacheInfo);
                return;
            case 14:
                i40 gmsgOwner = (i40) this.second;
                String gmsgUrl = (String) this.first;
                Uri gmsgUri = Uri.parse(gmsgUrl);
                g2_2 client = ((i2_2) gmsgOwner.a.l).x;
                // If the web view has no client, the message is only logged and nothing is
                // delivered.
                if (client != null) {
                    client.c(gmsgUri);
                    return;
                } else {
                    l.d_2.t("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                }
            case 15:
                m2_2 initializer = (m2_2) this.second;
                Runnable initCallback = (Runnable) this.first;
                Objects.requireNonNull(initializer);
                // Throws unless called on the main thread, so this branch must be posted to that
                // thread.
                com.google.android.gms.common.internal.Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
                // Adapter settings come from the shared runtime. When the map is empty, nothing
                // runs, not even the callback.
                Map<String, ot> adapterSettings = ((com.google.android.gms.ads.internal.util.f_2) n_2.B.g.f()).e().c;
                if (!adapterSettings.isEmpty()) {
                    // A callback that throws ends the whole branch, so no adapter is initialized
                    // after it.
                    if (initCallback != null) {
                        try {
                            initCallback.run();
                        } catch (Throwable runError) {
                            l.d_2.F("Could not initialize rewarded ads.", runError);
                            return;
                        }
                    }
                    // Adapters are set up only when the initializer's n.b reference holds a value.
                    if (initializer.n.b.get() != null) {
                        ready = 1;
                    }
                    if (ready != 0) {
                        // Maps each adapter name to the g values of every config that lists it.
                        // For example, two configs naming X with values p and q give X -> [p, q],
                        // while a config whose g is null still adds X with an empty list.
                        HashMap adapterIds = new HashMap();
                        Iterator<ot> it = adapterSettings.values().iterator();
                        while (it.hasNext()) {
                            for (c1_2 config : it.next().a) {
                                String configValue = config.g;
                                for (String adapterName : config.a) {
                                    if (!adapterIds.containsKey(adapterName)) {
                                        adapterIds.put(adapterName, new ArrayList());
                                    }
                                    if (configValue != null) {
                                        ((Collection) adapterIds.get(adapterName)).add(configValue);
                                    }
                                }
                            }
                        }
                        // The same empty JSON object is passed for every adapter key.
                        JSONObject emptyParams = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) adapterIds.entrySet()) {
                            String key = (String) entry.getKey();
                            try {
                                sp0 mediationEntry = initializer.o.a(key, emptyParams);
                                // A key with no entry is skipped, and so is one whose adapter
                                // reports a() as true.
                                if (mediationEntry != null) {
                                    vx0 adapter = (vx0) mediationEntry.b;
                                    if (!adapter.a()) {
                                        boolean supported;
                                        try {
                                            // Any Throwable from the adapter is wrapped in px0.
                                            // The outer catch then logs the failure for this key
                                            // and the loop moves on to the next key.
                                            supported = adapter.a.K();
                                        } catch (Throwable checkError) {
                                            throw new px0(checkError);
                                        }
                                        // Only adapters whose K() returns true are initialized.
                                        // They receive the wrapped context, the entry's listener
                                        // and the values collected for their key.
                                        if (supported) {
                                            w3_2 initListener = (w3_2) mediationEntry.c;
                                            List adapterValues = (List) entry.getValue();
                                            Context context = initializer.l_4;
                                            try {
                                                adapter.a.W2(new app.mapfragment.ObjectWrapperImpl<>(context), initListener, adapterValues);
                                            } catch (Throwable initError) {
                                                throw new px0(initError);
                                            }
                                            String adapterKey = String.valueOf(key);
                                            // When the key is empty, the log message is the prefix
                                            // alone.
                                            if (adapterKey.length() != 0) {
                                                valueOf = "Initialized rewarded video mediation adapter ".concat(adapterKey);
                                            } else {
                                                valueOf = new String("Initialized rewarded video mediation adapter ");
                                            }
                                            l.d_2.n(valueOf);
                                        }
                                    }
                                }
                            } catch (px0 initFailure) {
                                String failedKey = String.valueOf(key);
                                // The capacity is the key length plus 56: the fixed opening text
                                // is 55 characters, including the opening quote, plus 1 for the
                                // closing quote.
                                StringBuilder failureMessage = new StringBuilder(failedKey.length() + 56);
                                failureMessage.append("Failed to initialize rewarded video mediation adapter \"");
                                failureMessage.append(failedKey);
                                failureMessage.append("\"");
                                l.d_2.F(failureMessage.toString(), initFailure);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 16:
                a80 activeView = (a80) this.second;
                // Sends the JSON to the owner's l_4 under the AFMA_updateActiveView name.
                activeView.l_4.s("AFMA_updateActiveView", (JSONObject) this.first);
                return;
            case 17:
                qe0 emitter = (qe0) this.second;
                Object event = this.first;
                // Any throwable from the emitter is reported under EventEmitter.notify and logged,
                // so it never escapes run().
                try {
                    emitter.zza_6(event);
                    return;
                } catch (Throwable notifyError) {
                    n_2.B.g.e(notifyError, "EventEmitter.notify");
                    l.d_2.g("Event emitter exception.", notifyError);
                    return;
                }
            case 18:
                ((mh0) this.second).f((ni0) this.first);
                return;
            case 19:
                ul0 textOwner = (ul0) this.second;
                textOwner.c.zza((String) this.first);
                return;
            case 20:
                km0 taskOwner = (km0) this.second;
                // Does not run the task here. Instead it hands an o_2 wrapping the owner and the
                // task to the owner's executor.
                taskOwner.i.execute(new o_2(taskOwner, (y1_2) this.first));
                return;
            case 21:
                zw0 listenerOwner = (zw0) this.second;
                ((a5_2) listenerOwner.o).d.s((mh) this.first);
                return;
            case 22:
                k8_2.r((k8_2) this.first, (y6_2) this.second);
                return;
            // Calls h() on the owner's l field, then passes the value to i() on that same object.
            case 23:
                ((j4_2) this.first).l.h();
                ((j4_2) this.first).l.i((k6_2) this.second);
                return;
            case 24:
                p5_2 measurementClient = ((AppMeasurementDynamiteService) this.first).l.x();
                t0_2 resultListener = (t0_2) this.second;
                // Calls f() and g(), builds the metadata with s(false), then queues an x0_2
                // holding the client, the metadata and the listener through q().
                measurementClient.f();
                measurementClient.g();
                k6_2 metadata = measurementClient.s(false);
                measurementClient.q(new x0_2(measurementClient, metadata, resultListener));
                return;
            case 25:
                // Passes the owner's c field and the component name to the static p5_2.n.
                p5_2.n(((o5_2) this.first).c, (ComponentName) this.second);
                return;
            case 26:
                // The null check and the call share the lock, so the listener cannot change between them;
                // with no listener the result is dropped.
                synchronized (((OnCompleteStep) this.first).lock) {
                    if (((OnCompleteStep) this.first).listener != null) {
                        ((OnCompleteStep) this.first).listener.onComplete((Task) this.second);
                    }
                }
                return;
            case 27:
                Task then;
                // The catch order matters: RuntimeExecutionException and CancellationException must be handled before
                // the general Exception catch, or cancellation would be reported as a failure.
                try {
                    then = ((OnSuccessTaskStep) this.first).continuation.then(((Task) this.second).getResult());
                } catch (RuntimeExecutionException executionException) {
                    // An Exception cause is unwrapped so the step fails with the original error.
                    // Any other cause, such as an Error, fails the step with the wrapper itself.
                    if (executionException.getCause() instanceof Exception) {
                        ((OnSuccessTaskStep) this.first).fail((Exception) executionException.getCause());
                        return;
                    } else {
                        ((OnSuccessTaskStep) this.first).fail(executionException);
                        return;
                    }
                } catch (CancellationException cancelled) {
                    // Whatever l holds, cancellation always ends in resultTask.cancel().
                    switch (((OnSuccessTaskStep) this.first).l) {
                        default:
                            ((OnSuccessTaskStep) this.first).resultTask.cancel();
                            return;
                    }
                } catch (Exception exception) {
                    ((OnSuccessTaskStep) this.first).fail(exception);
                    return;
                }
                // The continuation must return a task. A null return fails the step with
                // NullPointerException.
                if (then == null) {
                    ((OnSuccessTaskStep) this.first).fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The same OnSuccessTaskStep is registered for all three outcomes, so whichever way the returned
                // task completes, the result is passed on.
                Executor executor = TaskExecutors.DIRECT;
                then.addOnSuccessListener(executor, (OnSuccessTaskStep) this.first);
                then.addOnFailureListener(executor, (OnSuccessTaskStep) this.first);
                then.addOnCanceledListener(executor, (OnSuccessTaskStep) this.first);
                return;
            default:
                // Reached for kind 28, and for any other kind without its own case. It calls the
                // target's a() with the source's a field.
                n0_2 defaultTarget = (n0_2) this.second;
                defaultTarget.a(((k0_2) this.first).a);
                return;
        }
    }
}
