// Stand-in for a shared Dagger factory of four dependencies (Play Core asset packs); the last argument picks what it builds.
package assembly;

import di.StoreRunner;
import di.StoreUpdater;

import inject.ValueProvider;

import java.util.List;

public final class FourDependencyFactory implements ValueProvider<Object> {
    public final int kind;
    public final ValueProvider[] deps;

    public FourDependencyFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d) {
        this(0, a, b, c, d);
    }

    public FourDependencyFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, byte[] storeUpdater) {
        this(1, a, b, c, d);
    }

    public FourDependencyFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, char[] other) {
        this(2, a, b, c, d);
    }

    FourDependencyFactory(int kind, ValueProvider... deps) {
        this.kind = kind;
        this.deps = deps;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new StoreRunner(deps);
            case 1:
                return new StoreUpdater(deps);
            default:
                return List.of(deps);
        }
    }
}
