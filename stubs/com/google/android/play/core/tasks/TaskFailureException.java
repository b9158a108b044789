// Stand-in for Play Core's task exception base.
package com.google.android.play.core.tasks;

public class TaskFailureException extends Exception {
    public TaskFailureException(String message) {
        super(message);
    }
}
