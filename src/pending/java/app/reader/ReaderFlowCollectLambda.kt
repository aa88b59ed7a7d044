package app.reader

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import reader.domain.model.Publication

/**
 * Shared suspend body for three flow steps, chosen by [label]:
 * 0 loads a cover on the source's dispatcher, 1 maps a single value and emits it,
 * any other value combines the first two values of an array and emits the result.
 */
class ReaderFlowCollectLambda(
    val `$tmp1_this_$this_collectAsState`: Any,
    val label: Int
) : suspend (Any?, Any?) -> Any? {

    /**
     * Defaults to label 1, so a lambda built from a one-argument transform always takes the
     * single-value branch and emits one mapped value per call.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (label) {
        // The casts in each branch hold only when the caller passes arguments matching the label;
        // a mismatch throws ClassCastException before any work is done.
        0 -> {
            val publication = first as Publication
            val size = second as ReaderCoverSize
            val holder = `$tmp1_this_$this_collectAsState` as CoverSourceHolder
            val source = holder.source as CoverSource
            // The load runs on the cover source's own dispatcher, not the caller's, and its result
            // is returned as-is.
            withContext(source.dispatcher, CoverBitmapLoader(publication, source, size, null))
        }
        1 -> {
            val collector = first as FlowCollector<Any?>
            val transform = `$tmp1_this_$this_collectAsState` as suspend (Any?) -> Any?
            collector.emit(transform.invoke(second))
            Unit
        }
        else -> {
            val collector = first as FlowCollector<Any?>
            val values = second as Array<Any?>
            val transform = `$tmp1_this_$this_collectAsState` as suspend (Any?, Any?) -> Any?
            collector.emit(transform.invoke(values[0], values[1]))
            Unit
        }
    }
}
