// Stand-in for Dagger's InstanceFactory: provides one fixed value.
package shared;

import inject.ValueProvider;

public final class StaticProvider implements ValueProvider<Object> {
    public final Object value;

    /**
     * Null accepted; InstanceFactory.create rejects it.
     */
    public StaticProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
