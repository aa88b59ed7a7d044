package app.ui.listeners

import ad.common.FullScreenContentCallback2
import ad.common.UnknownFormat

/**
 * Combines both callback interfaces so one listener can serve either role; only setName gets a
 * body here.
 */
interface NamedCallback : FullScreenContentCallback2, UnknownFormat {

    /** Ignores the name by default. */
    override fun setName(name: String) {
    }
}
