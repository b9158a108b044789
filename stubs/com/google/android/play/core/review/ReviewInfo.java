// Stand-in for Play Core's ReviewInfo (pendingIntent() = the review flow's PendingIntent).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent pendingIntent();
}
