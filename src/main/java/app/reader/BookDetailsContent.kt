/*
 * Builds the Compose screen for one book's details. renderBookDetails derives header colours from
 * the cover bitmap, then stacks a header, a description and a metadata section inside one vertical
 * scroll, and overlays either a top bar or a lone close button above them. State arrives through
 * ReaderBookDetailsUiState, and user actions leave only as ReaderBookDetailsIntent values passed
 * to onIntent. The description path decodes entity-encoded text, strips embedded media and inline
 * colour attributes with Jsoup, and renders the result as an AnnotatedString. The other functions
 * are stateless pieces fed by the parameters that renderBookDetails passes down.
 */
@file:JvmName("BookDetailsContent")
package app.reader

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kv.ContentDetails
import app.cover.BookCover
import app.description.HtmlDescription
import app.description.PlainDescription
import app.description.htmlTagRegex
import app.modifiers.coverShadow
import app.ui.ChipFlowRow
import app.ui.MetadataItem
import com.ralvilin.alexander.ralvilin.R
import org.jsoup.Jsoup

/**
 * Shows an about heading and the book description, or nothing at all when the text is null, blank,
 * or reduces to empty HTML. The parse result is remembered per text value, so Jsoup runs again
 * only when the description string changes.
 */
@Composable
fun renderDescription(text: String?) {
    val description = remember(text) {
        // Blank or whitespace-only input becomes null here, which leads to the early return
        // further down.
        val trimmed = text?.trim()?.ifEmpty { null }
        if (trimmed == null) {
            null
        } else {
            // Entities may hide the markup; decode up to twice until a tag shows up.
            var html: String? = null
            var current: String = trimmed
            // At most three rounds are run: the text is checked for tags each round and decoded
            // through Jsoup in the first two. Text that is entity-encoded twice, such as
            // "&amp;lt;b&amp;gt;", becomes "<b>" by the third check.
            for (round in 0 until 3) {
                if (htmlTagRegex.containsMatchIn(current)) {
                    html = current
                    break
                }
                if (round >= 2) {
                    continue
                }
                // Calling text() on the parsed document turns entities into characters. No tags
                // can be present at this point, because the check above would already have broken
                // out of the loop.
                val decoded = Jsoup.parse(current).text()
                // Text with no entities decodes to itself, so further rounds would change nothing.
                if (decoded == current) {
                    break
                }
                current = decoded
            }
            if (html == null) {
                // When no round found a tag, the original trimmed text is used, not the decoded
                // copy.
                PlainDescription(trimmed)
            } else {
                // Parses the text in which a tag was first seen, which may be a decoded copy of
                // the input rather than the input itself.
                val document = Jsoup.parse(html)
                // Removes scripts, frames and embedded media elements together with their contents
                // before rendering.
                document.select("script, style, noscript, iframe, object, embed, img, svg, canvas, audio, video, source")
                    .remove()
                // Inline style and colour attributes are stripped from every element, so the text
                // takes the colour set on the Text below.
                for (element in document.allElements) {
                    element.removeAttr("style")
                    element.removeAttr("color")
                    element.removeAttr("bgcolor")
                }
                // Markup that held only removed elements leaves an empty body, which yields null
                // and hides the whole section.
                document.body().html().trim().ifEmpty { null }?.let { HtmlDescription(it) }
            }
        }
    }
    if (description == null) return
    // HTML goes through Compose's fromHtml, so tags become span styles in the AnnotatedString.
    // Plain text is wrapped unchanged.
    val annotatedDescription = remember(description) {
        when (description) {
            is HtmlDescription -> {
                AnnotatedString.fromHtml(description.html)
            }

            is PlainDescription -> {
                AnnotatedString(description.text)
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.reader_metadata_about),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleLarge,
        )
        // Line height is centred, and no trimming is applied at the first or last line.
        Text(
            text = annotatedDescription,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge.copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
        )
    }
}

/**
 * A filled icon button with a close icon in the error colours. renderActions uses it as the close
 * control and forwards onClick unchanged.
 */
@Composable
fun renderDivider(onClick: () -> Unit) {
    FilledIconButton(
        onClick = onClick,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.error,
        ),
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
    }
}

/**
 * Draws the coloured header: cover, title, authors, a progress row or an empty spacer, and the
 * open button. headerColors comes from renderBookDetails. placeholderColors only tint the
 * BookCover fallback, and they follow the metadata's placeholder style when one is set.
 */
@Composable
fun renderBookHeader(
    details: ContentDetails,
    coverBitmap: Bitmap?,
    headerColors: BookHeaderColors,
    haveOpenBook: Boolean,
    onOpenBook: () -> Unit,
) {
    val publication = details.publication
    val metadata = publication.metadata
    val coverStyle = metadata.coverPlaceholderStyle
    val placeholderColors = if (coverStyle != null) {
        themeColors(coverStyle)
    } else {
        defaultColors
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(headerColors.background),
    ) {
        // The blurred cover and the overlay use matchParentSize, so they take the size of the
        // Column below without affecting it. The overlay, at 74% alpha of the header background,
        // dims the 18%-alpha image further.
        if (coverBitmap != null) {
            Image(
                bitmap = coverBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .blur(32.dp)
                    .alpha(0.18f),
                contentScale = ContentScale.Crop,
            )
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(headerColors.background.copy(alpha = 0.74f)),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BookCover(
                bitmap = coverBitmap,
                title = metadata.title,
                modifier = Modifier
                    .width(192.dp)
                    .aspectRatio(2f / 3f)
                    .coverShadow(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)),
                authors = metadata.contributors.joinToString { it.name },
                backgroundColor = placeholderColors.container,
                contentColor = placeholderColors.content,
            )
            Text(
                text = metadata.title,
                color = headerColors.content,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.headlineMedium,
            )
            // Authors are joined with the default comma separator. The line is omitted when the
            // result is blank; for example, no contributors gives an empty string.
            metadata.contributors.joinToString { it.name }.takeIf { it.isNotBlank() }?.let { authors ->
                Text(
                    text = authors,
                    color = headerColors.accent,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // When haveOpenBook is false, a 32 dp empty box takes the place of the progress row
            // and the button below is disabled.
            if (haveOpenBook) {
                renderProgress(details.progressPercent, headerColors.accent, headerColors.content)
            } else Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp),
            )
            // The button inverts the header colours: accent fill, with the header background as
            // its text colour.
            Button(
                onClick = onOpenBook,
                modifier = Modifier.heightIn(min = 52.dp),
                enabled = haveOpenBook,
                shape = RoundedCornerShape(28),
                colors = ButtonDefaults.buttonColors(
                    containerColor = headerColors.accent,
                    contentColor = headerColors.background,
                ),
            ) {
                Text(text = stringResource(R.string.reader_menu_label_open))
            }
        }
    }
}

/**
 * With hideTopBar set, no back button is drawn; the close button appears only when isExpanded,
 * pinned to the top end with 12 dp padding. Otherwise a transparent TopAppBar shows back on the
 * left and, when isExpanded, close on the right.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderActions(
    isExpanded: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    contentColor: Color,
    modifier: Modifier,
    hideTopBar: Boolean,
) {
    if (hideTopBar) {
        if (isExpanded) {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(all = 12.dp),
                contentAlignment = Alignment.TopEnd,
            ) {
                renderDivider(onClose)
            }
        }
        return
    }
    // Both container colours are transparent, so the content beneath shows through before and
    // after scrolling.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = contentColor,
                )
            }
        },
        actions = {
            if (isExpanded) {
                renderDivider(onClose)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = contentColor,
            actionIconContentColor = contentColor,
        ),
    )
}

/**
 * Lists format, language, publisher, series and genres, each only when present. With
 * hasDetailedMetadata, format and language share one row at equal weight; otherwise format is not
 * shown and language takes the full width.
 */
@Composable
fun renderMetadata(details: ContentDetails, hasDetailedMetadata: Boolean) {
    val metadata = details.publication.metadata
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (hasDetailedMetadata) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                MetadataItem(
                    stringResource(R.string.reader_metadata_format),
                    metadata.format.name,
                    Modifier.weight(1f),
                )
                metadata.languageTags.takeIf { it.isNotEmpty() }?.let { languages ->
                    MetadataItem(
                        stringResource(R.string.reader_metadata_language),
                        languages.joinToString(),
                        Modifier.weight(1f),
                    )
                }
            }
        } else {
            metadata.languageTags.takeIf { it.isNotEmpty() }?.let { languages ->
                MetadataItem(
                    stringResource(R.string.reader_metadata_language),
                    languages.joinToString(),
                    Modifier.fillMaxWidth(),
                )
            }
        }
        metadata.publisher?.let { publisher ->
            MetadataItem(
                stringResource(R.string.reader_metadata_publisher),
                publisher,
                Modifier.fillMaxWidth(),
            )
        }
        metadata.series?.let { series ->
            val number = series.number?.let { " " + stringResource(R.string.reader_series_number, it) }
            MetadataItem(
                stringResource(R.string.reader_metadata_series),
                series.name + (number ?: ""),
                Modifier.fillMaxWidth(),
            )
        }
        // Genres render as chips only when the list is non-empty.
        metadata.genres.takeIf { it.isNotEmpty() }?.let { tags ->
            renderTags(tags)
        }
    }
}

/**
 * Each chip has an empty click handler, so the chips act only as labels.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderTags(metadata: List<String>) {
    ChipFlowRow(
        modifier = Modifier.fillMaxWidth(),
    ) {
        metadata.forEach { tag ->
            SuggestionChip(
                onClick = {},
                label = {
                    Text(text = tag)
                },
            )
        }
    }
}

/**
 * percentage is read on a 0 to 100 scale; for example, 37 maps to progress 0.37. The track reuses
 * trackColor at 24% alpha, and the label formats the same integer through a string resource.
 */
@Composable
fun renderProgress(percentage: Int, color: Color, trackColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LinearProgressIndicator(
            progress = { percentage / 100f },
            modifier = Modifier
                .weight(1f)
                .height(8.dp),
            color = color,
            trackColor = trackColor.copy(alpha = 0.24f),
        )
        Text(
            text = stringResource(R.string.reader_percent, percentage),
            color = color,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

/**
 * Computes the header colours, then lays out a scrolling Column with header, description and
 * metadata. renderActions is drawn last, so it sits over the top of the scrolled content.
 */
@Composable
fun renderBookDetails(
    state: ReaderBookDetailsUiState,
    onIntent: (ReaderBookDetailsIntent) -> Unit,
    modifier: Modifier,
) {
    val details = state.details
    val publication = details.publication
    val scrollState = rememberScrollState()
    // Recomputed only when the cover bitmap or the placeholder style changes, since the loop below
    // reads sampled pixels one at a time.
    val headerColors = remember(state.cover, publication.metadata.coverPlaceholderStyle) {
        val coverStyle = publication.metadata.coverPlaceholderStyle
        val placeholderColors = if (coverStyle != null) {
            themeColors(coverStyle)
        } else {
            defaultColors
        }
        val cover = state.cover
        // Most frequent opaque colour on a sparse pixel grid, low three bits of each channel dropped.
        val dominantColor = if (cover != null && cover.width > 0 && cover.height > 0) {
            val counts = HashMap<Int, Int>()
            // Steps aim at about 48 samples per axis. A 600 px wide cover gives stepX 12, while
            // any width under 48 divides to 0 and is raised to 1, so every column is read.
            val stepX = maxOf(1, cover.width / 48)
            val stepY = maxOf(1, cover.height / 48)
            var bestColor = 0
            var bestCount = 0
            for (y in 0 until cover.height step stepY) {
                for (x in 0 until cover.width step stepX) {
                    val pixel = cover.getPixel(x, y)
                    // Only pixels with alpha of at least 128 out of 255 are counted, so mostly
                    // transparent areas add nothing.
                    if (pixel ushr 24 >= 128) {
                        // The mask also drops the alpha byte, so the key holds RGB only.
                        val key = pixel and 0xF8F8F8
                        val count = (counts[key] ?: 0) + 1
                        counts[key] = count
                        // Because the comparison is strictly greater, the first colour to reach a
                        // count keeps the lead on ties.
                        if (count > bestCount) {
                            bestCount = count
                            bestColor = key
                        }
                    }
                }
            }
            // bestCount stays 0 when every sampled pixel had alpha below 128; then the placeholder
            // blend below is used instead.
            if (bestCount != 0) {
                // Each channel is read from the key's masked byte; for example, 0xF8 gives
                // 248/255, about 0.97.
                Color(
                    red = (bestColor ushr 16 and 0xF8) / 255f,
                    green = (bestColor ushr 8 and 0xF8) / 255f,
                    blue = (bestColor and 0xF8) / 255f,
                )
            } else {
                null
            }
        } else {
            null
        }
        val background = if (dominantColor != null) {
            // Mixes 72% dominant colour with 28% white for light colours, or 28% black for dark
            // ones. For example, a red channel of 0.5 becomes 0.64 toward white or 0.36 toward
            // black.
            val blendTarget = if (dominantColor.luminance() > 0.42f) Color.White else Color.Black
            Color(
                red = dominantColor.red * 0.72f + blendTarget.red * (1f - 0.72f),
                green = dominantColor.green * 0.72f + blendTarget.green * (1f - 0.72f),
                blue = dominantColor.blue * 0.72f + blendTarget.blue * (1f - 0.72f),
            )
        } else {
            // Without a usable cover, the background is 70% placeholder backdrop and 30%
            // placeholder container, channel by channel.
            Color(
                red = placeholderColors.backdrop.red * 0.7f + placeholderColors.container.red * 0.3f,
                green = placeholderColors.backdrop.green * 0.7f + placeholderColors.container.green * 0.3f,
                blue = placeholderColors.backdrop.blue * 0.7f + placeholderColors.container.blue * 0.3f,
            )
        }
        // The same 0.42 luminance threshold picks near-black text on light backgrounds and white
        // text on dark ones.
        val content = if (background.luminance() > 0.42f) Color(0xFF1C1B1F) else Color.White
        // Content and accent receive the same colour here.
        BookHeaderColors(background, content, content)
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // state.progressLoaded is passed as haveOpenBook, so the open button stays disabled
            // until progress is loaded.
            renderBookHeader(
                details,
                state.cover,
                headerColors,
                state.progressLoaded,
                { onIntent(ReaderBookDetailsIntent.OpenBook) },
            )
            renderDescription(publication.metadata.description)
            // canDelete decides both the detailed metadata layout and whether the close button is
            // shown.
            renderMetadata(details, state.canDelete)
        }
        // When showEmbeddedAppBar is false, the app bar is hidden. The back and close buttons send
        // NavigateBack and CloseDetails to onIntent.
        renderActions(
            isExpanded = state.canDelete,
            onBack = { onIntent(ReaderBookDetailsIntent.NavigateBack) },
            onClose = { onIntent(ReaderBookDetailsIntent.CloseDetails) },
            contentColor = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.align(Alignment.TopCenter),
            hideTopBar = !state.showEmbeddedAppBar,
        )
    }
}
