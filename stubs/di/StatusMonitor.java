// Stand-in for a part of a Dagger component (Play Core asset packs), built by di.AppComponent; it keeps the providers it was built from.
package di;

public class StatusMonitor {
    public final inject.ValueProvider[] deps;

    public StatusMonitor(inject.ValueProvider... deps) {
        this.deps = deps;
    }
}
