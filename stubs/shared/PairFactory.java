// Stand-in for a shared Dagger factory of two dependencies (Play Core asset packs); the last argument picks what it builds.
package shared;

import di.ClientSync;
import di.ContextStoreAccess;
import di.CoreStore;
import di.StateBinding;

import inject.ValueProvider;

import java.util.List;

public final class PairFactory<T> implements ValueProvider<T> {
    public final int kind;
    public final ValueProvider[] deps;

    public PairFactory(ValueProvider first, ValueProvider second) {
        this(first, second, 0);
    }

    public PairFactory(ValueProvider first, ValueProvider second, short[] coreStore) {
        this(first, second, 1);
    }

    public PairFactory(ValueProvider first, ValueProvider second, char[] stateBinding) {
        this(first, second, 2);
    }

    public PairFactory(ValueProvider first, ValueProvider second, int[] clientSync) {
        this(first, second, 3);
    }

    public PairFactory(ValueProvider first, ValueProvider second, byte[] contextStoreAccess) {
        this(first, second, 4);
    }

    PairFactory(ValueProvider first, ValueProvider second, int kind) {
        this.kind = kind;
        this.deps = new ValueProvider[] {first, second};
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        switch (kind) {
            case 1:
                return (T) new CoreStore(deps);
            case 2:
                return (T) new StateBinding(deps);
            case 3:
                return (T) new ClientSync(deps);
            case 4:
                return (T) new ContextStoreAccess(deps);
            default:
                return (T) List.of(deps);
        }
    }
}
