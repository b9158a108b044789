/*
 * ReviewInfo value carrying the PendingIntent that ReviewInstallCallback takes from the service's
 * result bundle. It refuses a null intent, so equals, hashCode and toString never meet null.
 * Equality and hash rest only on that intent.
 */
package app.review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class PendingReviewInfo extends ReviewInfo {
    public final PendingIntent pendingIntent;

    public PendingReviewInfo(PendingIntent pendingIntent) {
        // A missing "confirmation_intent" in the service's bundle fails here with
        // NullPointerException.
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            return;
        }
        throw new NullPointerException("Null pendingIntent");
    }

    @Override
    public final PendingIntent pendingIntent() {
        return pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof ReviewInfo) {
            // Matches any ReviewInfo whose pendingIntent() is equal, not only this class.
            return pendingIntent.equals(((ReviewInfo) obj).pendingIntent());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with the constant spreads the intent's hash; equal intents still give equal hashes,
        // as equals requires.
        return pendingIntent.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String string = String.valueOf(pendingIntent);
        int n = string.length();
        // 26 is the 25 characters of "ReviewInfo{pendingIntent=" plus the closing brace, so the
        // builder never grows.
        StringBuilder stringBuilder = new StringBuilder(n + 26);
        stringBuilder.append("ReviewInfo{pendingIntent=");
        stringBuilder.append(string);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
