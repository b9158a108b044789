// Stand-in for Play services maps' Polygon (no caller draws one).
package com.google.android.gms.maps.model;

/**
 * Has no points or methods, unlike Play services' Polygon.
 */
public final class Polygon {
}
