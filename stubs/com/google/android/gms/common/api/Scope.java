// Stand-in for Play services' OAuth Scope (only named as a type).
package com.google.android.gms.common.api;

/**
 * It holds no scope URI, unlike Play services' Scope.
 */
public final class Scope {
}
