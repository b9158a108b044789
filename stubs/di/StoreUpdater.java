// Stand-in for a part of a Dagger component (Play Core asset packs), built by di.AppComponent; it keeps the providers it was built from.
package di;

public class StoreUpdater {
    public final inject.ValueProvider[] deps;

    public StoreUpdater(inject.ValueProvider... deps) {
        this.deps = deps;
    }
}
