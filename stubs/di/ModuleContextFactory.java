// Stand-in for a Dagger factory of the module's context (Play Core asset packs).
package di;

import android.content.Context;

import inject.ValueProvider;

public final class ModuleContextFactory implements ValueProvider<Context> {
    public final ContextModule module;

    public ModuleContextFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }
}
