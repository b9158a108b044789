// Stand-in for a Dagger factory without dependencies (Play Core asset packs).
package di;

import inject.ValueProvider;

public final class SharedStateFactory {
    public static final ValueProvider<SharedState> INSTANCE = SharedState::new;
}
