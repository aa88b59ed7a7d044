/*
 * Defers a single WindowPaginator.loadWindows call until the suspend function is invoked, then
 * casts the returned value to a List and passes it to v00.i0_2.O, whose result is returned.
 */
package app.reader

import app.reader.chapters.ReadingDocumentUiModel

class TocLoadLambda(
    val `this$0`: WindowPaginator,
    val `$document`: ReadingDocumentUiModel,
    val `$layout`: ReaderLayoutKey,
    val `$startIndex`: Int,
    val `$maxPagesPerRun`: Long,
    val `$options`: i3.f1_2,
    val `$measureContext`: v3.d_2,
    val `$measurer`: i3.c1,
    val `$imageCache`: Set<*>,
    val `$initialCapacity`: List<*>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The layout key is passed as its toString() text, not as the key itself, and the final
        // argument is always 1.
        val loadWindows = `this$0`.loadWindows(
            `$document`,
            `$layout`.toString(),
            `$startIndex`,
            `$maxPagesPerRun`,
            `$options`,
            `$measureContext`,
            `$measurer`,
            `$imageCache`,
            `$initialCapacity`,
            1
        )
        return v00.i0_2.O(loadWindows as List<*>)
    }
}
