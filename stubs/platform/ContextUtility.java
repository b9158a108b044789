// Stand-in for a part of a Dagger component (Play Core asset packs), built by di.AppComponent; it keeps the providers it was built from.
package platform;

public class ContextUtility {
    public final inject.ValueProvider[] deps;

    public ContextUtility(inject.ValueProvider... deps) {
        this.deps = deps;
    }
}
