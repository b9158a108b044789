// Stand-in for a part of a Dagger component (Play Core asset packs), built by di.AppComponent; it keeps the providers it was built from.
package di;

public class StoreReader {
    public final inject.ValueProvider[] deps;

    public StoreReader(inject.ValueProvider... deps) {
        this.deps = deps;
    }
}
