// Stand-in for Play Core's service connection manager: binds the service, then runs the queued tasks.
package com.google.android.play.core.review.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import x3.cs0;

public class ServiceConnectionManager<T> implements ServiceConnection {
    public final Context context;
    public final cs0 logger;
    public final String name;
    public final Intent intent;
    public final BinderConverter converter;
    public final List<ServiceTask> pending = new ArrayList<>();
    public boolean bound;
    public T service;

    public ServiceConnectionManager(Context context, cs0 logger, String name, Intent intent, BinderConverter converter) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.intent = intent;
        this.converter = converter;
    }

    /**
     * Tasks run on the caller's thread or the connection callback's thread here; Play Core posts
     * them to its own background handler thread.
     */
    public void submit(ServiceTask task) {
        if (service != null) {
            task.run();
            return;
        }
        pending.add(task);
        if (!bound) {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!bound) {
                logger.log(Log.ERROR, "Failed to bind to the service %s.", new Object[]{name});
                for (ServiceTask queued : pending) {
                    queued.source.setException(new IllegalStateException("Failed to bind to the service."));
                }
                pending.clear();
            }
        }
    }

    public void unbind() {
        if (bound) context.unbindService(this);
        bound = false;
        service = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onServiceConnected(ComponentName component, IBinder binder) {
        service = (T) converter.asInterface(binder);
        for (ServiceTask queued : pending) {
            queued.run();
        }
        pending.clear();
    }

    @Override
    public void onServiceDisconnected(ComponentName component) {
        service = null;
        bound = false;
    }
}
