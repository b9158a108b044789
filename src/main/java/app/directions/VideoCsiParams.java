/*
 * Declares one shared Feature, additional_video_csi with version 1, and a one-element array
 * holding it.
 */
package app.directions;

import com.google.android.gms.common.Feature;

public final class VideoCsiParams {
    public static final Feature additionalVideoCsi = new Feature("additional_video_csi", 1L);
    public static final Feature[] additionalVideoCsiList = new Feature[] {additionalVideoCsi};
}
