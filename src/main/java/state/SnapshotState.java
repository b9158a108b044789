/*
 * Empty interface with no members; it only names a type.
 */
package state;

public interface SnapshotState {
}
