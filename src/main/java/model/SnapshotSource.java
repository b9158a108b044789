/*
 * Empty interface with no members; it only names a type.
 */
package model;

public interface SnapshotSource {
}
