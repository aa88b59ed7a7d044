/*
 * Runs the main looper in a polling loop while Choreographer frames are paused, until the given
 * check holds. If five seconds of wall time pass first, `check` throws an IllegalStateException.
 */
package app.exercise3

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Called right after a drill is started, before the main looper runs it. A drill reads its config (or best result)
 * on the IO thread while its preview or clock may already run, and under Robolectric each animation frame moves the
 * test clock; so the frames are held while the main looper runs, until [loaded] holds (5 s at most).
 */
fun awaitLoaded(loaded: () -> Boolean) {
    ShadowChoreographer.setPaused(true)
    val deadline = System.currentTimeMillis() + 5_000
    while (!loaded()) {
        check(System.currentTimeMillis() < deadline) { "The drill was not loaded" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short real sleep lets background threads progress between idles of the main looper.
        Thread.sleep(5)
    }
    ShadowChoreographer.setPaused(false)
}
