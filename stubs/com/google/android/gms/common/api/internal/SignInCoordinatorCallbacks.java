// Stand-in for the callbacks Play services' SignInCoordinator reports to.
package com.google.android.gms.common.api.internal;

public interface SignInCoordinatorCallbacks {
}
