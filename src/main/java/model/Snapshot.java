/*
 * Declares the read-only view of a snapshot, which exposes its state and its result.
 */
package model;

import shared.SnapshotResult;

import state.SnapshotState;

public interface Snapshot {
    SnapshotState getState();
    SnapshotResult getResult();
}
