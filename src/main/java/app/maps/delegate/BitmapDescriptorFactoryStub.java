/*
 * Receiving-side base for the bitmap descriptor factory; its constructor registers the factory
 * descriptor with BinderStub.
 */
package app.maps.delegate;

public abstract class BitmapDescriptorFactoryStub extends BinderStub implements BitmapDescriptorFactoryDelegate {

    protected BitmapDescriptorFactoryStub() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    public static final int DEFAULT_TYPE = 0;
}
