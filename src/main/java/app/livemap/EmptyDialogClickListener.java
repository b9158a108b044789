package app.livemap;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance. onClick does nothing, so a click only dismisses the dialog.
     */
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
