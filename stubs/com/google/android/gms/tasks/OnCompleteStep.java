// Stand-in for Play services Tasks' OnCompleteListener completion step: the listener and the lock its call is made under.
package com.google.android.gms.tasks;

public final class OnCompleteStep {
    public final Object lock = new Object();
    public OnCompleteListener<Object> listener;

    public OnCompleteStep(OnCompleteListener<Object> listener) {
        this.listener = listener;
    }
}
