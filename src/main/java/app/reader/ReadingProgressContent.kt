package app.reader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reader.chapters.PageLayout
import com.ralvilin.alexander.ralvilin.R
import kotlin.math.roundToInt

/**
 * The quick page bar: the share of the book read, a slider over its pages and, after a jump, the
 * page to jump back to. [isBook] holds the offset the slider is dragged
 * to (null while idle); [pageLabel] moves to an offset, leaving a jump origin behind, and
 * [chapterProgress] returns to the jump origin.
 */
@Composable
fun ReadingProgressContent(
    pageState: QuickPageNavigationState,
    currentIndex: Int,
    text: CharSequence,
    pageLabel: (Int) -> Unit,
    isBook: MutableState<Int?>,
    progressText: PageLayout,
    chapterProgress: (Int) -> Unit,
    bookTitle: ReaderSessionUiState,
) {
    val offsetState = isBook
    val thicknessDp = offsetState.value
    val layout = progressText
    val noPage: Int? = null
    // An offset in the state takes priority over currentIndex as the progress position.
    val topPadding: Int? = if (thicknessDp != null) {
        layout.pageStartOffset(layout.pageIndexForOffset(thicknessDp), text)
    } else {
        null
    }
    val colorSpan = bookTitle.jumpOriginOffset
    val percentScale = 100.0
    val index = currentIndex
    val progress = topPadding ?: index
    val length = text.length
    // An empty text counts as 0% so the division never runs with a zero length.
    val fraction = if (length <= 0) {
        0.0
    } else {
        // Clamping keeps the percent in 0..100; for example, offset 250 of 1000 characters
        // gives 0.25, shown as 25.
        progress.coerceIn(0, length).toDouble() / length
    }
    val pageNumber = (fraction * percentScale).roundToInt()
    // Offsets map to zero-based pages, so 1 is added; with no jump origin the label is null.
    val jumpPage = if (colorSpan != null) layout.pageIndexForOffset(colorSpan) + 1 else noPage
    val page = layout.pageIndexForOffset(progress)
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Slider(
                value = page.toFloat(),
                onValueChange = { offsetState.value = layout.pageStartOffset(it.roundToInt(), text) },
                modifier = Modifier.weight(1f),
                valueRange = 0f..(pageState.pageCount - 1).coerceAtLeast(1).toFloat(),
                onValueChangeFinished = {
                    // The page under the slider is opened once it is let go.
                    offsetState.value?.let(pageLabel)
                    offsetState.value = null
                },
            )
        }
        Text(stringResource(R.string.reader_progress_percent, pageNumber), style = MaterialTheme.typography.labelMedium)
        if (jumpPage != null) {
            TextButton({ chapterProgress(colorSpan!!) }) { Text(stringResource(R.string.reader_jump_back, jumpPage)) }
        }
    }
}
