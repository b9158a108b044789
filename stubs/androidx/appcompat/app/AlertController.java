// Stand-in for AndroidX AppCompat's AlertController: only its AlertParams, the values a Builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AlertController {

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public int mIconId;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public boolean mCancelable = true;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;

        public AlertParams(Context context) {
            mContext = context;
        }

        public void apply(AlertDialog dialog) {
            if (mTitle != null) dialog.setTitle(mTitle);
            if (mIconId != 0) dialog.setIcon(mIconId);
            if (mMessage != null) dialog.setMessage(mMessage);
            if (mPositiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            if (mNegativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            if (mNeutralButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, mNeutralButtonText, mNeutralButtonListener);
            dialog.setCancelable(mCancelable);
            if (mAdapter != null) {
                ListView list = new ListView(mContext);
                list.setAdapter(mAdapter);
                // A list click always dismisses the dialog, while AppCompat keeps a single-choice
                // list open.
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (mOnClickListener != null) mOnClickListener.onClick(dialog, position);
                    dialog.dismiss();
                });
                // The list is added as a custom view rather than the alert's own list, so
                // getListView() gives no list here.
                dialog.setView(list);
            }
        }
    }
}
