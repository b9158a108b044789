// Stand-in for Play Core's service connection manager (obfuscated name x5.n_2): binds the service, then runs the queued tasks.
package x5;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import x3.cs0;

public class n_2<T> implements ServiceConnection {
    public final Context context;
    public final cs0 logger;
    public final String name;
    public final Intent intent;
    public final k_2 converter;
    public final List<f_2> pending = new ArrayList<>();
    public boolean bound;
    public T k;

    public n_2(Context context, cs0 logger, String name, Intent intent, k_2 converter) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.intent = intent;
        this.converter = converter;
    }

    public void submit(f_2 task) {
        if (k != null) {
            task.run();
            return;
        }
        pending.add(task);
        if (!bound) {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!bound) {
                logger.log(6, "Failed to bind to the service %s.", new Object[]{name});
                for (f_2 queued : pending) {
                    queued.source.k(new IllegalStateException("Failed to bind to the service."));
                }
                pending.clear();
            }
        }
    }

    public void unbind() {
        if (bound) context.unbindService(this);
        bound = false;
        k = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onServiceConnected(ComponentName component, IBinder binder) {
        k = (T) converter.a(binder);
        for (f_2 queued : pending) {
            queued.run();
        }
        pending.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName component) {
        k = null;
        bound = false;
    }
}
