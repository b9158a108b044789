// Stand-in for a Dagger factory of a background executor (Play Core asset packs).
package runtime;

import inject.ValueProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RuntimeProvider implements ValueProvider<Executor> {
    @Override
    public Executor get() {
        return Executors.newSingleThreadExecutor();
    }
}
