// Stand-in for Play Core's task exception base.
package com.google.android.play.core.tasks;

public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
