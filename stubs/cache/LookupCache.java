// Stand-in for AndroidX's ArrayMap (hand-named LookupCache), used as a reflection cache.
package cache;

import java.util.HashMap;

public class LookupCache<K, V> extends HashMap<K, V> {
}
