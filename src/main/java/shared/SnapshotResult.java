/*
 * Empty interface with no members; it only names a type.
 */
package shared;

public interface SnapshotResult {
}
