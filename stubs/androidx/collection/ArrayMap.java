// Stand-in for AndroidX's ArrayMap, used as a reflection cache.
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
