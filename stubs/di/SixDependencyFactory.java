// Stand-in for a shared Dagger factory of six dependencies (Play Core asset packs): a StoreVerifier, or a ClientConnector when given the extra argument.
package di;

import inject.ValueProvider;

public final class SixDependencyFactory implements ValueProvider<Object> {
    public final boolean connector;
    public final ValueProvider[] deps;

    public SixDependencyFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e,
                                ValueProvider f) {
        this.connector = false;
        this.deps = new ValueProvider[] {a, b, c, d, e, f};
    }

    public SixDependencyFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e,
                                ValueProvider f, Object unused) {
        this.connector = true;
        this.deps = new ValueProvider[] {a, b, c, d, e, f};
    }

    @Override
    public Object get() {
        return connector ? new ClientConnector(deps) : new StoreVerifier(deps);
    }
}
