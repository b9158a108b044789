// Stand-in for a Dagger factory of the component manager (Play Core asset packs).
package di;

import inject.ValueProvider;

public final class ComponentManagerFactory implements ValueProvider<ComponentManager> {
    public final ValueProvider[] deps;

    public ComponentManagerFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e,
                                   ValueProvider f, ValueProvider g, ValueProvider h, ValueProvider i) {
        this.deps = new ValueProvider[] {a, b, c, d, e, f, g, h, i};
    }

    @Override
    public ComponentManager get() {
        return new ComponentManager(deps);
    }
}
