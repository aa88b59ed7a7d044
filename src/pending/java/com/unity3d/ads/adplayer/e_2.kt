package com.unity3d.ads.adplayer

import java.text.DateFormatSymbols

/** Shared no-argument function; c selects the body and d is the flag it captured. */
class e_2(@JvmField val d: Boolean, @JvmField val c: Int) : i10.a_2 {
    override operator fun invoke(): Any? = when (c) {
        0 -> WebViewAdPlayer.a(d)
        1 -> WebViewAdPlayer.k(d)
        2 -> WebViewAdPlayer.d(d)
        // Short weekday names without the empty first entry; when d is set, rotated to start one day later.
        else -> DateFormatSymbols.getInstance().shortWeekdays.let { weekdays ->
            weekdays.takeLast((weekdays.size - 1).coerceAtLeast(0))
        }.let { w -> if (d) List(w.size) { w[(it + 1) % w.size] } else w }
    }
}
