// Stand-in for the support library's LruCache (shrunk names): hands on to android.util.LruCache.
package android.support.v4.f;

import android.util.LruCache;

import java.util.Map;

public class f<K, V> {
    private final LruCache<K, V> cache;

    public f(int maxSize) {
        cache = new LruCache<K, V>(maxSize) {
            @Override
            protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
                a(evicted, key, oldValue, newValue);
            }
        };
    }

    /** entryRemoved */
    protected void a(boolean evicted, K key, V oldValue, V newValue) {
    }

    /** get */
    public final V a(K key) {
        return cache.get(key);
    }

    /** put */
    public final V a(K key, V value) {
        return cache.put(key, value);
    }

    /** trimToSize; -1 empties the cache */
    public final void a(int maxSize) {
        cache.trimToSize(maxSize);
    }

    /** snapshot */
    public final Map<K, V> d() {
        return cache.snapshot();
    }
}
