package cache;

import h0.d_2;
import h0.x1_2;

import v3.g_2;
import v3.h_2;

public abstract class CacheHolder {
    public static final x1_2 cache;

    static {
        // Reads h_2.d before the cache is built; the value itself is not used.
        g_2 value = h_2.d;
        // The cache is built only after h_2.d has been read, so that class is initialised first.
        cache = d_2.b(16);
    }
}
