/*
 * Builds the library screen of the reader in Compose. readerScreen sets up a scaffold with an
 * import button, an optional app bar and filter chips, and then shows exactly one body from
 * uiState: a spinner, a retry message, one of two empty messages, or a grid of cards. Each card
 * calls loadCover itself, at a size taken from its own measured cover. User actions leave these
 * functions only as objects passed to onIntent. The only state kept here is per card: the
 * remembered cover size and the press scale.
 */
@file:JvmName("ReaderLibraryScreens")
package app.reader

import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cover.BookCover
import app.modifiers.coverShadow
import com.ralvilin.alexander.ralvilin.R
import kv.UiEvent
import library.LibraryFilter
import reader.domain.model.Publication
import reader.library.state.OpenDetailsById
import reader.library.state.SelectFilter

/**
 * Used when the whole library has no books. It is not used when a filter has merely emptied the
 * list.
 */
@Composable
fun libraryEmpty(modifier: Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Centered column holding the title and the explanatory body text
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.reader_empty_library_title), style = MaterialTheme.typography.headlineSmall)
            // The body text is placed 8 units below the title in the secondary text colour.
            Text(stringResource(R.string.reader_empty_library_body), Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * The caller decides what a retry means. readerScreen passes a lambda that sends
 * ReaderTag.Forward.
 */
@Composable
fun loadFailed(onRetry: () -> Unit, modifier: Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Centered column holding the error text and the retry button
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.reader_library_load_failed), style = MaterialTheme.typography.headlineSmall)
            Button(onRetry, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.reader_retry)) }
        }
    }
}

@Composable
fun emptyFilter(modifier: Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The empty-filter message uses the body style; the other messages use the headline.
        Text(stringResource(R.string.reader_empty_filter), style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Draws one grid cell: the cover, the title, an optional author line and an optional progress row.
 * Tapping anywhere on the column sends OpenDetailsById with the book's id.
 */
@Composable
fun libraryBookCard(item: UiEvent, loadCover: suspend (Publication, ReaderCoverSize) -> Bitmap?, onIntent: (Any) -> Unit) {
    val book = item.publication
    val progress = item.progressPercent
    val metadata = book.metadata
    // The cover is loaded at the size the card measured, again when the density changes.
    val density = LocalDensity.current.density
    // Remembering with density as the key resets the size to SMALL whenever density changes. The
    // next onSizeChanged then writes the real size back.
    val coverSize = remember(density) { mutableStateOf(ReaderCoverSize.SMALL) }
    // The load restarts when the book id, the cover resource id, the measured size or the
    // loadCover lambda changes. The state starts at null, so BookCover is first drawn without a
    // bitmap and stays that way until loadCover returns. A null result also leaves it that way.
    val bitmap = produceState<Bitmap?>(null, book.id, metadata.coverResourceId, coverSize.value, loadCover) {
        value = loadCover(book, coverSize.value)
    }.value
    // Without a placeholder style the card uses the shared default colours.
    val colors = metadata.coverPlaceholderStyle?.let(::themeColors) ?: defaultColors
    // The same source is passed to clickable below, so presses on the whole card drive the scale
    // animation here.
    val interactionSource = remember { MutableInteractionSource() }
    // The cover shrinks a little while the card is pressed.
    val scale = remember { Animatable(1.0f) }
    // collect handles one interaction at a time. Because animateTo suspends until it finishes, a
    // release is only acted on after the shrink to 0.96 completes. Any interaction other than
    // Press, such as a release or cancel, animates back to 1.0.
    LaunchedEffect(interactionSource, scale) {
        interactionSource.interactions.collect {
            when (it) {
                is PressInteraction.Press -> scale.animateTo(0.96f)
                else -> scale.animateTo(1.0f)
            }
        }
    }
    // The names are joined with the default ", " separator, so names A and B give "A, B". An empty
    // contributor list gives "", which ifBlank turns into null.
    val authors = metadata.contributors.joinToString { it.name }.ifBlank { null }
    // A null indication means there is no ripple, so the shrinking cover is the only press
    // feedback.
    Column(
        Modifier.fillMaxWidth().clickable(interactionSource, null) { onIntent(OpenDetailsById(book.id)) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The ratio 2/3 fixes the cover height from the full width.
        BookCover(
            bitmap = bitmap,
            title = metadata.title,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f)
                .onSizeChanged { size -> coverSize.value = ReaderCoverSize(maxOf(size.width, size.height).coerceIn(1, 4096)) }
                .graphicsLayer { scaleX = scale.value; scaleY = scale.value }
                .coverShadow(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)),
            authors = authors,
            backgroundColor = colors.container,
            contentColor = colors.content,
        )
        // The title is capped at two lines and ends in an ellipsis when longer.
        Text(metadata.title, Modifier.padding(top = 10.dp), overflow = TextOverflow.Ellipsis, maxLines = 2,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold, lineHeight = 20.sp))
        // An empty author string shows no author line.
        if (authors != null) {
            Text(authors, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
        // A progress of 0 or below shows no percentage row.
        if (progress > 0) {
            // Progress of 1 or more reaches here. Values above 100 are clamped inside
            // progressPercent.
            progressPercent(progress, Modifier.padding(top = 4.dp))
        }
    }
}

/**
 * Each chip is shown selected when its filter equals selectedFilter. A tap hands the chip's own
 * filter to onSelect, and readerScreen wraps it in SelectFilter.
 */
@Composable
fun libraryFilterTabs(selectedFilter: LibraryFilter, onSelect: (LibraryFilter) -> Unit, modifier: Modifier) {
    // horizontalScroll lets the three chips scroll sideways instead of being cut off on narrow
    // widths.
    Row(modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top) {
        FilterChip(selectedFilter == LibraryFilter.ALL, { onSelect(LibraryFilter.ALL) },
            { Text(stringResource(R.string.reader_filter_all)) })
        FilterChip(selectedFilter == LibraryFilter.READING, { onSelect(LibraryFilter.READING) },
            { Text(stringResource(R.string.reader_filter_reading)) })
        FilterChip(selectedFilter == LibraryFilter.COMPLETED, { onSelect(LibraryFilter.COMPLETED) },
            { Text(stringResource(R.string.reader_filter_completed)) })
    }
}

/**
 * Fills the space it is given and centres an indeterminate spinner in it.
 */
@Composable
fun loading(modifier: Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Builds the full library page from uiState. loadCover is passed through to every card, and every
 * user action is sent through onIntent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun readerScreen(uiState: ReaderLibraryUiState, loadCover: suspend (Publication, ReaderCoverSize) -> Bitmap?, onIntent: (Any) -> Unit, modifier: Modifier) {
    // System insets are only applied when the screen draws its own app bar; otherwise none are used.
    val insets = if (uiState.showEmbeddedAppBar) ScaffoldDefaults.contentWindowInsets else WindowInsets(0, 0, 0, 0)
    // The add button sends ReaderTag.Import. The scaffold's padding is applied to the inner
    // column, so the content stays clear of any insets chosen above.
    Scaffold(modifier.fillMaxSize(), contentWindowInsets = insets, floatingActionButton = {
        // The add button imports a book.
        FloatingActionButton({ onIntent(ReaderTag.Import) }) { Icon(Icons.Filled.Add, stringResource(R.string.reader_import_add)) }
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The embedded app bar is optional.
            if (uiState.showEmbeddedAppBar) {
                TopAppBar(
                    title = { Text(stringResource(R.string.reader_library_title)) },
                    navigationIcon = {
                        IconButton({ onIntent(ReaderTag.Back) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    },
                )
            }
            // The same 16 dp is used for the tabs' side padding, the grid's padding and the gap
            // between grid columns, so the cards line up with the chips.
            val spacing = 16.dp
            libraryFilterTabs(uiState.selectedFilter, { onIntent(SelectFilter(it)) },
                Modifier.fillMaxWidth().padding(horizontal = spacing, vertical = 8.dp))
            // The checks run in priority order: loading, then error, then an empty list, then the grid.
            val rest = Modifier.weight(1f)
            // rest carries weight(1f), so whichever branch is chosen fills the height left after
            // the app bar and tabs.
            if (uiState.isLoading) {
                loading(rest)
            } else if (uiState.hasError) {
                // Retry is sent as ReaderTag.Forward rather than as a separate intent type.
                loadFailed({ onIntent(ReaderTag.Forward) }, rest)
            } else if (uiState.books.isEmpty()) {
                // isFilteredEmpty picks between the two messages. When it is true, the list is
                // empty only because of the current filter.
                if (uiState.isFilteredEmpty) emptyFilter(rest) else libraryEmpty(rest)
            } else {
                // The grid fits as many columns as the width allows, each at least 148 wide.
                LazyVerticalGrid(
                    GridCells.Adaptive(148.dp), rest,
                    contentPadding = PaddingValues(spacing, spacing, spacing, 0.dp),
                    verticalArrangement = Arrangement.spacedBy(28.dp),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // Keying by the publication id keeps each card's remembered cover size, scale
                    // and loaded bitmap with its book when filtering or reordering moves it. For
                    // example, on a 360 dp wide area, the side padding leaves 328 dp. With 148 dp
                    // minimum cells and 16 dp gaps, (328 + 16) / (148 + 16) rounds down to 2
                    // columns of 156 dp each.
                    items(uiState.books, key = { it.publication.id.value }) { libraryBookCard(it, loadCover, onIntent) }
                }
            }
        }
    }
}

/**
 * Shows a small progress icon followed by the percentage text, both in the secondary text colour.
 */
@Composable
fun progressPercent(progress: Int, modifier: Modifier) {
    val tint = MaterialTheme.colorScheme.onSurfaceVariant
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description; the percentage text next to it carries the
        // information.
        Icon(painterResource(R.drawable.reader_library_progress_icon), null, Modifier.size(16.dp), tint = tint)
        // The shown percentage is clamped to 0..100
        Text(stringResource(R.string.reader_percent, progress.coerceIn(0, 100)), color = tint,
            style = MaterialTheme.typography.labelSmall)
    }
}
