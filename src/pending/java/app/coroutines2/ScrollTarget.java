/*
 * Declares scrolling by a block, delta scaling and an active check; both isEnabled defaults return
 * true.
 */
package app.coroutines2;

public interface ScrollTarget {
    Object scrollBy(b0.t1_2 mode, i10.e_2 block, a10.c_2 continuation);

    float scaleDelta(float value);

    default boolean isEnabledA() {
        return true;
    }

    default boolean isEnabledB() {
        return true;
    }

    boolean isActive();
}
