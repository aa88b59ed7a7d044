/*
 * Scrolls a lazy list so that a character offset is visible. It locates the page containing the
 * offset, takes the character's top from that page's cached text layout, and scrolls there while
 * launchComposable is held true. launchAlterable is set false when no layout is cached and true
 * once a cached page is in place. offset stores the style's font size whenever a layout is cached.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import hsdp.ReaderUtils
import kotlin.math.max

suspend fun pageSync(
    charOffset: Int,
    logIntent: TextStyle,
    index: List<Int>,
    charRanges: Map<Int, TextLayoutResult>,
    pageCache: LazyListState,
    pageCount: MutableIntState,
    offset: MutableState<TextUnit>,
    launchAlterable: MutableState<Boolean>,
    launchComposable: MutableState<Boolean>,
) {
    val messages = logIntent.fontSize
    val size = charOffset == pageCount.intValue

    // This does nothing when the offset equals pageCount and the stored font size already matches
    // the style.
    if (size && (offset.value == messages)) {
        return
    }

    val pageIndex = ReaderUtils.findPageIndex(charOffset, index)

    // It returns without scrolling when the page index falls outside index.
    val pageStartChar = (index.getOrNull(pageIndex) ?: return)

    val localOffset = (charOffset - pageStartChar)

    val safeLocalOffset =
        max(0, localOffset)

    val cachedResult =
        charRanges[pageIndex]

    if (cachedResult == null) {
        launchAlterable.value =
            false
    }

    if (cachedResult != null) {
        offset.value =
            messages
    }

    // Vertical position of the character within the cached layout, or 0 when out of range.
    val contentOffset =
        if (cachedResult != null &&
            safeLocalOffset < cachedResult.layoutInput.text.text.length
        ) {
            cachedResult.getBoundingBox(
                safeLocalOffset
            ).top.toInt()
        } else {
            0
        }

    val c =
        pageCache

    // The list is already at the target item and pixel offset, so no scroll is issued.
    if (c.firstVisibleItemIndex == pageIndex &&
        c.firstVisibleItemScrollOffset == contentOffset
    ) {
        if (cachedResult != null) {
            launchAlterable.value =
                true
        }

        return
    }

    ReaderUtils
        .setMenuVisible(
            launchComposable,
            true,
        )

    // finally clears the flag even if scrollToItem is cancelled or throws.
    try {
        pageCache.scrollToItem(
            pageIndex,
            contentOffset,
        )
    } finally {
        ReaderUtils
            .setMenuVisible(
                launchComposable,
                false,
            )
    }

    if (cachedResult != null) {
        launchAlterable.value =
            true
    }
}
