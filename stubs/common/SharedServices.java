// Stand-in for the holder of a Dagger component's shared service (Play Core asset packs).
package common;

import shared.StaticProvider;

public final class SharedServices {
    public static final StaticProvider PROVIDER = new StaticProvider(new SharedService());
}
