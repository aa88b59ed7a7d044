package app.reader

import androidx.compose.runtime.ProduceStateScope
import reader.domain.model.Publication
import kotlinx.coroutines.withContext

/**
 * Loads a cover for the publication into a produceState.
 */
class ReaderStateLoader(
    private val controller: AppContainer,
    private val store: Publication,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    /**
     * Loads the value for [store] at [PageSize.SMALL] on the context owned by
     * [CoverBitmapCache] and publishes it to [loadState].
     */
    override suspend fun invoke(loadState: ProduceStateScope<Any?>) {
        val size = PageSize.SMALL
        // Throws ClassCastException if the container or its cover loader is a different
        // implementation.
        val coverBitmapCache = (controller as AppContainerImpl).coverLoader as CoverBitmapCache
        // The loader's own dispatcher is used, so loads follow whatever threading the cache sets
        // up.
        loadState.value = withContext(coverBitmapCache.dispatcher) {
            coverBitmapCache.load(store, size)
        }
    }
}
