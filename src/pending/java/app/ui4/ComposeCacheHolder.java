/*
 * On class load, creates four values with r1.g_2.b, each under a fixed integer key. The two built
 * from CacheHolderLambda 0 and 1 are exposed as lambda1 and lambda2.
 */
package app.ui4;

import app.di3.DiLambda;

public final class ComposeCacheHolder {
    public static final ComposeCacheHolder INSTANCE = new ComposeCacheHolder();
    public static final r1.f_2 lambda1 = r1.g_2.b(-1179618248, false, new CacheHolderLambda(0));
    public static final r1.f_2 lambda2 = r1.g_2.b(-859876336, false, new CacheHolderLambda(1));

    static {
        r1.g_2.b(-750063071, false, new DiLambda(25));
        r1.g_2.b(-552126914, false, new DiLambda(26));
    }
}
