package app.maps.delegate;

/**
 * Abstract: subclasses implement both factory methods and dispatchTransaction.
 */
public abstract class BitmapDescriptorFactoryStub extends BinderStub implements BitmapDescriptorFactoryDelegate {

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }

    public static final int DEFAULT_TYPE = 0;
}
