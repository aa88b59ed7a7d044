/*
 * Keeps the locals and the resume point of SrtParser.parseChapters between suspensions, so that
 * function can continue where it stopped.
 */
package srt

import kotlin.coroutines.jvm.internal.ContinuationImpl as c_2
import kotlin.jvm.internal.f0_2
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId
import publication.parse.StructureLimitedSource

/**
 * Suspension state of [SrtParser.parseChapters].
 */
class SrtDescriptionContinuation(
    continuation: y00.d_2<Any?>,
) : c_2(continuation) {

    var container: f0_2? = null
    var parser: ConfigCompanionHolder? = null
    var reader: ResourceId? = null
    var sections: List<Any?>? = null
    var sectionIterator: Iterator<Any?>? = null
    var items: Collection<Any?>? = null
    var itemIterator: Iterator<Any?>? = null
    var text: String? = null
    var source: ResourceId? = null
    var collected: Collection<Any?>? = null
    var index: Int = 0
    var count: Int = 0

    var result: Any? = null
    /**
     * Records which suspension point to resume at; invokeSuspend sets its sign bit, so label is
     * negative while a resumption is under way.
     */
    var label = 0

    var document: SrtParser? = null
    var tokens: List<Any?>? = null
    var state: ContentFetcher? = null
    var name: String? = null
    var seen: LinkedHashSet<Any?>? = null
    var visitor: StructureLimitedSource? = null
    var node: PublicationId? = null

    /**
     * Stores the value the coroutine resumed with and marks label as resuming. It then calls
     * parseChapters with null for each regular argument and this object last, leaving the function
     * to take its state from these fields.
     */
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Integer.MIN_VALUE
        return SrtParser.parseChapters(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            this,
        )
    }
}
