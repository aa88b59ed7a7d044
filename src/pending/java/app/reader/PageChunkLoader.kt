/*
 * Assembles the page windows around a cursor through WindowPaginator, calling loadWindows from the
 * cursor's end and then windowAt at its start. The same mutable seenKeys set and pendingItems list
 * go to both calls, loadWindows first.
 */
package app.reader

import app.reader.chapters.ReadingDocumentUiModel

// Returns the windows after the cursor, then the window at the cursor start, then the cursor itself.
internal suspend fun loadPageChunks(
    cursor: PageWindow,
    text: CharSequence,
    chunker: WindowPaginator,
    owner: ReadingDocumentUiModel,
    chunkStart: ReaderLayoutKey,
    limit: Long,
    config: i3.f1_2,
    settings: v3.d_2,
    options: i3.c1,
    seenKeys: MutableSet<Long>,
    pendingItems: MutableList<SpreadRow>,
): List<PageWindow> {
    // When the cursor already reaches the end of the text, loadWindows is skipped; e.g. text
    // length 100 with endExclusive 100 leaves only the windowAt result and the cursor.
    val followingWindows =
        if (cursor.endExclusive >= text.length) {
            emptyList()
        } else {
            chunker.loadWindows(
                owner,
                chunkStart.toString(),
                cursor.endExclusive,
                limit,
                config,
                settings,
                options,
                seenKeys,
                pendingItems,
                3,
            )
        }
    return followingWindows +
        (
            chunker
                .windowAt(
                    owner = owner,
                    startOffset = cursor.startOffset,
                    limit = limit,
                    config = config,
                    options = options,
                    seenKeys = seenKeys,
                    pendingItems = pendingItems,
                ).let(::listOf) + cursor
        )
}
