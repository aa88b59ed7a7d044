package app.dispatch

import com.applovin.shadow.okhttp3.internal.Util

import yads.vt5

/**
 * ThreadFactory for threads with a fixed name and daemon flag; [selector] picks the implementation.
 */
class NamedThreadFactory(
    val selector: Int,
    val name: String,
    val daemon: Boolean
) : java.util.concurrent.ThreadFactory {
    /**
     * Selectors 0 and 1 delegate to library helpers; any other value builds a plain thread with
     * the given name and daemon flag.
     */
    override fun newThread(runnable: Runnable): java.lang.Thread = when (selector) {
        0 -> vt5.a(name, daemon, runnable)
        1 -> Util.b(name, daemon, runnable)
        else -> {
            val thread = Thread(runnable, name)
            thread.isDaemon = daemon
            thread
        }
    }
}
