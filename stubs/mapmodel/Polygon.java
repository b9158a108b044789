// Stand-in for Play services maps' Polygon (no caller draws one).
package mapmodel;

public final class Polygon {
}
