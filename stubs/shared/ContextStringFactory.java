// Stand-in for a Dagger factory of the app's package name (Play Core asset packs).
package shared;

import android.content.Context;

import inject.ValueProvider;

public final class ContextStringFactory implements ValueProvider<String> {
    public final ValueProvider<Context> context;

    public ContextStringFactory(ValueProvider<Context> context) {
        this.context = context;
    }

    @Override
    public String get() {
        return context.get().getPackageName();
    }
}
