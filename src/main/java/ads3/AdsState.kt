/*
 * Tracks the SDK's readiness and keeps the latest whenReady callback, so invokePending can run it
 * once initialization completes.
 */
package ads3

/**
 * Whether the ad SDK may serve ads: it has been initialized and the consent condition still
 * allows it. Holds the action to run once it is ready.
 */
class AdsState {
    var condition: () -> Boolean = { false }
    var initialized = false
    var initializing = false
    var pendingCallback: (() -> Unit)? = null

    val isReady: Boolean
        get() = initialized && condition()

    /** Runs [callback] now if ready, and again each time initialization reports ready. */
    fun whenReady(callback: () -> Unit) {
        // Only one callback is kept; a later whenReady replaces the earlier one. When not ready,
        // it waits here for invokePending.
        pendingCallback = callback
        if (isReady) callback()
    }

    fun invokePending() {
        if (isReady) pendingCallback?.invoke()
    }
}
