/*
 * Holds one immutable record of a snapshot: a timestamp, its source, a state and a result. Only
 * the state and the result are exposed through the Snapshot interface; the timestamp and the
 * source are reachable only as public fields.
 */
package model;

import shared.SnapshotResult;

import state.SnapshotState;

public class DefaultSnapshot implements Snapshot {
    public final long timestamp;
    public final SnapshotSource source;
    public final SnapshotState state;
    public final SnapshotResult result;

    /**
     * All stored fields are final and assigned once here; the two trailing int arguments do not
     * affect any field.
     */
    public DefaultSnapshot(long timestamp, SnapshotSource source, SnapshotState state, SnapshotResult result,
                           int busTime, int trainTime) {
        this.timestamp = timestamp;
        this.source = source;
        this.state = state;
        this.result = result;
    }

    @Override
    public SnapshotState getState() {
        return state;
    }

    @Override
    public SnapshotResult getResult() {
        return result;
    }
}
