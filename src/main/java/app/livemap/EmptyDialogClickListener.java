package app.livemap;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance. onClick only reads a constant and has no effect.
     */
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int tripIndex = TripPlannerFragment.DEFAULT_INDEX;
    }
}
