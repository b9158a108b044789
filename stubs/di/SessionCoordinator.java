// Stand-in for a part of a Dagger component (Play Core asset packs), built by di.AppComponent; it keeps the providers it was built from.
package di;

public class SessionCoordinator {
    public final inject.ValueProvider[] deps;

    public SessionCoordinator(inject.ValueProvider... deps) {
        this.deps = deps;
    }
}
