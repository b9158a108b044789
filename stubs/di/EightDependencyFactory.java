// Stand-in for a shared Dagger factory of eight dependencies (Play Core asset packs): a RequestDispatcher, or a SessionCoordinator when given the extra argument.
package di;

import inject.ValueProvider;

public final class EightDependencyFactory implements ValueProvider<Object> {
    public final boolean coordinator;
    public final ValueProvider[] deps;

    public EightDependencyFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e,
                                  ValueProvider f, ValueProvider g, ValueProvider h) {
        this.coordinator = false;
        this.deps = new ValueProvider[] {a, b, c, d, e, f, g, h};
    }

    public EightDependencyFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e,
                                  ValueProvider f, ValueProvider g, ValueProvider h, Object unused) {
        this.coordinator = true;
        this.deps = new ValueProvider[] {a, b, c, d, e, f, g, h};
    }

    @Override
    public Object get() {
        return coordinator ? new SessionCoordinator(deps) : new RequestDispatcher(deps);
    }
}
