// Stand-in for Play services maps' PatternItem: one element of a dashed line pattern.
package com.google.android.gms.maps.model;

/**
 * Carries no type or length, unlike Play services' PatternItem.
 */
public class PatternItem {
}
