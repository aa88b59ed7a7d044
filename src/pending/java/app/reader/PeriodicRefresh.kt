/*
 * Polls chapter stats until the receiver reports premium, and stamps writes with a fresh version.
 * PeriodicRefresh reloads stats after each ma.a_2.p(1000L) call and passes them to onUsageUpdated.
 * VersionedWriteBlock bumps the store's counter, hands the data to the scope, then optionally
 * caches it.
 */
package app.reader

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import model.Pace
import app.reader.chapters.PaceModes

class PeriodicRefresh(private val receiver: PremiumUsageMonitor) :
    suspend (Pair<Pace, Boolean>) -> Unit {
    override suspend operator fun invoke(input: Pair<Pace, Boolean>) {
        val (pace, isActive) = input
        // Returns without polling unless the flag is set and the pace is in PaceModes.active.
        if (!isActive || pace !in PaceModes.active) return
        if (receiver.isPremium())
            return
        try {
            ma.a_2.p(1000L)
            // Reloads the stats once a second until premium becomes active.
            do {
                if (receiver.isPremium())
                    break
                val stats = (receiver.application as ReaderApplication).chapterStats.loadChapterStatsAt(pace, 1)
                receiver.onUsageUpdated(pace, stats)
                ma.a_2.p(1000L)
            } while (true)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not reported through onFailure.
            throw e
        } catch (e: Exception) {
            receiver.onFailure()
        }
    }
}

class VersionedWriteBlock(
    private val version: Ref.IntRef,
    private val store: r5.m_2,
    private val data: Any?,
    private val updateCache: Boolean
) : suspend (r5.n1_2) -> Unit {
    override suspend fun invoke(scope: r5.n1_2) {
        version.element = (store.g() as r5.f1_2).b.a.incrementAndGet()
        scope.a(data)
        if (updateCache)
            // Null data is cached with hash 0.
            store.h.b(r5.d_2(data, data?.hashCode() ?: 0, version.element))
    }
}
