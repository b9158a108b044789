/*
 * Receiving-side base for map delegates, registering the map delegate descriptor with BinderStub.
 */
package app.maps.delegate;

public abstract class GoogleMapDelegateStub extends BinderStub implements GoogleMapDelegate {

    protected GoogleMapDelegateStub() {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    public static final int DEFAULT_TYPE = 0;
}
