package app.directions;

public final class VideoCsiParams {
    public static final m3.d_2 additionalVideoCsi = new m3.d_2("additional_video_csi", 1L);
    /**
     * A one-element array holding the same instance as additionalVideoCsi.
     */
    public static final m3.d_2[] additionalVideoCsiList = new m3.d_2[] {additionalVideoCsi};
}
