// Stand-in for a Dagger factory without dependencies (Play Core asset packs).
package di;

import inject.ValueProvider;

public final class ExecutorFactory {
    public static final ValueProvider<java.util.concurrent.Executor> INSTANCE = java.util.concurrent.Executors::newSingleThreadExecutor;
}
