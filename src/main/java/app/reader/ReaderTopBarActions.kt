package app.reader

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvilin.alexander.ralvilin.R

/**
 * The reading screen's top bar (ToolbarComposable's ReaderTopBarActions): back, the page of
 * [owner], and the speed (for a paced mode, [onSettings]), contents (a book with chapters) and
 * appearance actions.
 */
@Composable
fun ReaderTopBarActions(
    owner: QuickPageNavigationState,
    hasChapters: Boolean,
    isScrolling: Boolean,
    onBack: () -> Unit,
    onSettings: (() -> Unit)?,
    onContents: () -> Unit,
    onTheme: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.reader_back)) }
        // While the text scrolls there are no pages to count.
        Text(
            if (isScrolling) "" else stringResource(R.string.reader_page_of, owner.currentPageIndex + 1, owner.pageCount),
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
        )
        if (onSettings != null) {
            IconButton(onSettings) { Icon(Icons.Filled.Speed, stringResource(R.string.reader_reading_speed)) }
        }
        IconButton(onContents, enabled = hasChapters) { Icon(Icons.AutoMirrored.Filled.List, stringResource(R.string.reader_contents)) }
        IconButton(onTheme) { Icon(Icons.Filled.FormatSize, stringResource(R.string.reader_appearance)) }
    }
}
