/*
 * Holds one shared object built once from j_2.d with the arguments 500, 6 and null.
 */
package app.throttle;

import z.j_2;
import z.w1_2;

public abstract class ThrottleCache {
    public static final w1_2 cache = j_2.d(500, 6, null);
}
