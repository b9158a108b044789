package app.review;

import com.google.android.play.core.tasks.TaskException;

/**
 * The message is fixed; callers cannot supply their own text.
 */
public final class PlayStoreMissingException extends TaskException {
    public PlayStoreMissingException() {
        super("Play Store app is either not installed or not the official version");
    }
}
