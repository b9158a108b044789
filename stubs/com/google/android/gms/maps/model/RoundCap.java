// Stand-in for Play services maps' RoundCap.
package com.google.android.gms.maps.model;

/**
 * Does not extend Cap, as Play services' RoundCap does.
 */
public final class RoundCap {
}
