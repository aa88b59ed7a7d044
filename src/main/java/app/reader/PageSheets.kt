/*
 * Turns a publication's nested contents into a flat list of entries with page numbers and shows it
 * in a full-screen sheet headed by the book's cover and title. PageSelectionSheet flattens the
 * tree in reading order, resolves each entry's page through the caller's lambdas, picks the
 * current chapter from the reading position, and hands the list to Bridge, which lays out the
 * header and one PageItemRow per entry. A tap on a row goes to the caller's onClick when it is
 * given, otherwise to onItemSelected. No state is kept, so the list is rebuilt from the inputs on
 * each composition.
 */
@file:JvmName("PageSheets")
package app.reader

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cover.BookCover
import app.sheets.ModalSheet
import com.ralvilin.alexander.ralvilin.R
import reader.domain.model.Publication
import reader.domain.model.TocItem

/**
 * pageCount acts only as a switch. Above zero, pages come from resolvePage. At zero or below,
 * every entry gets page 0, which its row shows as an ellipsis.
 */
@Composable
fun PageSelectionSheet(
    publication: Publication,
    cover: Bitmap?,
    items: List<TocItem>,
    currentPage: Int,
    pageCount: Int,
    resolveOffset: (TocItem) -> Int,
    resolvePage: (TocItem) -> Int,
    onClick: ((ReaderTocPageEntry) -> Unit)?,
    onItemSelected: (ReaderTocPageEntry) -> Unit,
    onDismiss: () -> Unit,
) {
    // With known page numbers, only the first entry resolving to each page is kept.
    val entries = if (pageCount > 0) {
        val seenPages = LinkedHashSet<Int>()
        flattenToc(0, items).mapNotNull { (item, level) ->
            val page = resolvePage(item).coerceAtLeast(1)
            // seenPages.add returns false for a page already present, so takeIf yields null and
            // mapNotNull drops the entry. For example, pages 3, 3, 7 keep the first and third
            // entries.
            ReaderTocPageEntry(item, level, page).takeIf { seenPages.add(page) }
        }
    } else {
        flattenToc(0, items).map { (item, level) -> ReaderTocPageEntry(item, level, 0) }
    }
    // Takes the last entry in reading order whose offset is at or before currentPage. With offsets
    // 0, 10, 25 and currentPage 12, the second entry is current. If no entry qualifies, currentId
    // is null and no row is marked.
    val currentId = entries.lastOrNull { currentPage >= resolveOffset(it.item) }?.item?.id
    ModalSheet(
        onDismiss = onDismiss,
        mode = SheetMode.FULLSCREEN,
        showHandle = false,
    ) {
        Bridge(
            publication = publication,
            coverBitmap = cover,
            entries = entries,
            currentChapterId = currentId,
            onChapterClick = onClick,
            onEditModeItemClick = onItemSelected,
        )
    }
}

@Composable
private fun CoverHeader(publication: Publication, cover: Bitmap?) {
    val meta = publication.metadata
    // A placeholder style on the metadata picks theme colors for the cover shown when there is no
    // bitmap. Without a style, the default colors are used.
    val colors = meta.coverPlaceholderStyle?.let { themeColors(it) }
        ?: defaultColors
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 28.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The small cover shows no text over its placeholder: the title stands beside it.
        BookCover(
            bitmap = cover,
            title = "",
            modifier = Modifier.width(56.dp).aspectRatio(2f / 3f),
            authors = null,
            backgroundColor = colors.container,
            contentColor = colors.content,
        )
        Text(
            text = meta.title,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
private fun PageItemRow(item: TocItem, level: Int, page: Int, isSelected: Boolean, isLocked: Boolean, showProgress: Boolean, onClick: () -> Unit) {
    // Each nesting level indents the row by 16 dp, so a level 2 entry starts 32 dp in, and the
    // selected background covers only the indented width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = (level * 16).dp),
    ) {
        val background = if (isSelected) MaterialTheme.colorScheme.surfaceContainerLow else Color.Transparent
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(background)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A locked entry's title takes the highlight color at any depth, while the label below
            // appears only for top-level entries.
            val titleColor = if (isLocked) HighlightColor else LocalReaderThemeTokens.current.textPrimary
            Text(
                item.title,
                color = titleColor,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium,
            )
            if (isLocked && level == 0) {
                Text(
                    stringResource(R.string.reader_premium_label),
                    modifier = Modifier
                        .background(HighlightColor, RoundedCornerShape(10.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(0xFF3A2A00),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A page of 0 or less, as given when the page count is unknown, shows as an ellipsis.
            val pg = if (page > 0) "$page" else "…"
            Text(
                pg,
                color = LocalReaderThemeTokens.current.textSecondary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // The divider sits below the clickable row, inset 16 dp, outside its rounded background.
        if (showProgress) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalReaderThemeTokens.current.textSecondary.copy(alpha = 0.65f),
            )
        }
    }
}

/** The contents tree in reading order, each entry with its depth (0 for [level] at the top). */
fun flattenToc(level: Int, items: List<TocItem>): List<Pair<TocItem, Int>> =
    items.flatMap { listOf(it to level) + flattenToc(level + 1, it.children) }

/** The contents sheet's list: the book's header, then one row a chapter, the current one marked. */
@Composable
private fun Bridge(
    publication: Publication,
    coverBitmap: Bitmap?,
    entries: List<ReaderTocPageEntry>,
    currentChapterId: String?,
    onChapterClick: ((ReaderTocPageEntry) -> Unit)?,
    onEditModeItemClick: (ReaderTocPageEntry) -> Unit,
) {
    LazyColumn(Modifier.padding(horizontal = 16.dp)) {
        item { CoverHeader(publication, coverBitmap) }
        // Rows are keyed by entry id, and LazyColumn requires these keys to be unique within the
        // list. A row is selected when its id equals currentChapterId.
        items(entries, key = { it.item.id }) { entry ->
            PageItemRow(entry.item, entry.level, entry.page, entry.item.id == currentChapterId, false, false) {
                (onChapterClick ?: onEditModeItemClick)(entry)
            }
        }
    }
}
