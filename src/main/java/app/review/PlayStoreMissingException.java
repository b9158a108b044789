/*
 * Task failure raised when the Play Store app is absent or not the official build.
 */
package app.review;

import com.google.android.play.core.tasks.TaskFailureException;

public final class PlayStoreMissingException extends TaskFailureException {
    public PlayStoreMissingException() {
        super("Play Store app is either not installed or not the official version");
    }
}
