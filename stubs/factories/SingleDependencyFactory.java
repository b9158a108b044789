// Stand-in for a shared Dagger factory of one dependency (Play Core asset packs); the last argument picks what it builds.
package factories;

import di.ContextService;
import di.StoreCleaner;
import di.StoreReader;

import inject.ValueProvider;

import java.util.List;

import platform.ContextUtility;

public final class SingleDependencyFactory implements ValueProvider<Object> {
    public final int kind;
    public final ValueProvider dependency;

    // Kind 0 builds a ContextUtility, 1 a StoreCleaner.
    public SingleDependencyFactory(ValueProvider dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    public SingleDependencyFactory(ValueProvider dependency, char[] contextService) {
        this(dependency, 2);
    }

    public SingleDependencyFactory(ValueProvider dependency, short[] storeReader) {
        this(dependency, 3);
    }

    public SingleDependencyFactory(ValueProvider dependency, byte[] other) {
        this(dependency, 4);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ContextUtility(dependency);
            case 1:
                return new StoreCleaner(dependency);
            case 2:
                return new ContextService(dependency);
            case 3:
                return new StoreReader(dependency);
            default:
                return List.of(dependency);
        }
    }
}
