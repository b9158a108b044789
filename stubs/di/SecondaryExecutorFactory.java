// Stand-in for a Dagger factory of a second background executor (Play Core asset packs).
package di;

import runtime.RuntimeProvider;

public final class SecondaryExecutorFactory {
    public static final RuntimeProvider INSTANCE = new RuntimeProvider();
}
