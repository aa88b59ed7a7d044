package androidx.room

import kotlinx.coroutines.CoroutineScope

/** Suspends on the tracker's [s_2.c] until its work completes. */
class u_2(@JvmField val u: s_2) : suspend (CoroutineScope) -> Unit {
    /**
     * p1 is not used; the call runs in the caller's coroutine context.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        u.c.f()
    }
}
