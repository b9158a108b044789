// Stand-in for a part of a Dagger component (Play Core asset packs), built by di.AppComponent; it keeps the providers it was built from.
package di;

public class ComponentManager {
    public final inject.ValueProvider[] deps;

    public ComponentManager(inject.ValueProvider... deps) {
        this.deps = deps;
    }
}
