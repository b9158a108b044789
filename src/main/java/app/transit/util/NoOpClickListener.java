package app.transit.util;

import android.content.DialogInterface;

import java.util.Properties;

/**
 * Dialog click listener whose only action is reading the stop properties.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance; onClick only reads stopsProperties into a local, so a click changes
     * nothing.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        Properties stops = LiveUtilities.stopsProperties;
    }
}
