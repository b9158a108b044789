package app.review;

import b6.j_2;

/**
 * The message is fixed; callers cannot supply their own text.
 */
public final class PlayStoreMissingException extends j_2 {
    public PlayStoreMissingException() {
        super("Play Store app is either not installed or not the official version");
    }
}
