/*
 * Two composables here play back text as timed karaoke, advancing a highlight through ranges whose
 * durations come from the caller's elapsedAtOffset timing function. KaraokeLine lays out the text
 * itself, splits it into segments through buildLines and steps its own segment index forward.
 * KaraokeText instead relies on the caller to feed each new currentOffset back in. It highlights
 * either whole lines or, in justified mode, individual words with fading neighbours, and marks a
 * focus word in the middle row of the current line. Both report progress through onOffsetChanged
 * and onElapsedChanged, and call onCompleted once at the end.
 */
package app.reader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import java.text.BreakIterator
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import reader.domain.model.PaceUnit
import segmentation.isWordRange
import ui.ColoredSurface

/**
 * Plays the segments of one text one after another, keeping its own position; each finished
 * segment reports its end offset and elapsed time before the index moves on, so the caller sees
 * them in text order.
 */
@Composable
fun KaraokeLine(
    text: AnnotatedString,
    startOffset: Int,
    style: TextStyle,
    backgroundColor: Color,
    contentPadding: PaddingValues,
    lineIndex: Int,
    graphemes: Graphemes,
    paceUnit: PaceUnit,
    pageWidth: Int,
    justified: Boolean,
    offset: Int,
    flag: ArrayList<Int>,
    elapsedAtOffset: (Int) -> Long,
    onElapsedChanged: (Int, Long) -> Unit,
    onOffsetChanged: (Int) -> Unit,
    onCompleted: (Int) -> Unit,
    hasPlayableText: Boolean,
    onTextClick: () -> Unit,
    modifier: Modifier,
) {
    // Filled from BasicText's onTextLayout, so segments stay empty until the first layout pass has
    // run.
    val layout = remember(text, style, lineIndex) { mutableStateOf<TextLayoutResult?>(null) }
    val currentIndex = remember(text, lineIndex) { mutableIntStateOf(0) }
    val playing = remember(text, lineIndex) { mutableStateOf(false) }
    val completed = remember(text, style, lineIndex) { mutableStateOf(false) }
    // Holds the start offset handed to buildLines; it is seeded from offset here and updated by
    // the offset effect below.
    val offsetState = remember(text, style, lineIndex) {
        mutableIntStateOf(offset.coerceIn(0, text.text.length))
    }
    val segments = remember(layout.value, lineIndex, flag, offsetState.intValue, hasPlayableText) {
        val lines = layout.value?.let { buildLines(it, lineIndex, flag, offsetState.intValue) } ?: emptyList()
        if (hasPlayableText) {
            val last = lines.lastOrNull()
            // A trailing partial line that closes the text is left out while there are other lines.
            if (last != null && last.lineIndex < lineIndex && last.end == text.text.length && lines.size > 1) {
                lines.dropLast(1)
            } else {
                lines
            }
        } else {
            lines
        }
    }
    // The segment is only highlighted while playing, so a paused or finished line shows the plain
    // text.
    val currentSegment = if (playing.value) segments.getOrNull(currentIndex.intValue) else null
    // Remembered without keys, so one Animatable is reused across text and segment changes and is
    // snapped back to 0 before each run.
    val progress = remember { Animatable(0f) }

    // Jumps to a new offset: the segment chosen is the first whose end lies past it, so with
    // segments [0,40) and [40,85), offset 40 picks index 1 and an offset past every end falls back
    // to 0.
    LaunchedEffect(offset) {
        val target = offset.coerceIn(0, text.text.length)
        offsetState.intValue = target
        val index = segments.indexOfFirst { target < it.end }
        currentIndex.intValue = if (index >= 0) index else 0
        completed.value = false
        playing.value = false
    }

    // Starts playback once layout and segments exist; here an offset past every segment end
    // selects the last segment rather than the first.
    LaunchedEffect(segments, layout.value, offset) {
        if (layout.value == null || segments.isEmpty()) return@LaunchedEffect
        val index = segments.indexOfFirst { offset < it.end }
        currentIndex.intValue = if (index >= 0) index else segments.lastIndex
        completed.value = false
        playing.value = true
    }

    // Text that yields no segments at all, outside justified mode, is reported complete straight
    // away with its full length, once per completed reset.
    LaunchedEffect(justified, layout.value, segments) {
        if (justified || layout.value == null || segments.isNotEmpty() || completed.value) return@LaunchedEffect
        completed.value = true
        onCompleted(text.text.length)
    }

    // Because currentIndex is a key, incrementing it at the end of this block cancels and
    // relaunches the effect for the next segment, which is what drives playback along.
    LaunchedEffect(justified, playing.value, segments, currentIndex.intValue, startOffset, paceUnit, pageWidth) {
        if (justified || !playing.value) return@LaunchedEffect
        val segment = segments.getOrNull(currentIndex.intValue) ?: return@LaunchedEffect
        // Starting from the later of segment start and offset makes a resumed segment run only for
        // its remaining time: offset 60 in [40,85) with times 3000 and 5000 ms animates for 2000
        // ms.
        val from = elapsedAtOffset(max(segment.start, offset))
        val to = elapsedAtOffset(segment.end)
        progress.snapTo(0f)
        // A negative time difference is clamped to a zero-length animation; if a key changes
        // mid-animation the coroutine is cancelled here and the callbacks below are skipped.
        progress.animateTo(1f, tween((to - from).toInt().coerceAtLeast(0), easing = LinearEasing))
        onOffsetChanged(segment.end)
        onElapsedChanged(segment.end, to)
        if (currentIndex.intValue < segments.lastIndex) {
            currentIndex.intValue++
        } else if (!completed.value) {
            playing.value = false
            completed.value = true
            onCompleted(text.text.length)
        }
    }

    ColoredSurface(backgroundColor, modifier.fillMaxSize().clickable(onClick = onTextClick)) {
        BasicText(
            text = if (currentSegment == null) text else buildAnnotatedString {
                append(text)
                addStyle(SpanStyle(color = style.color), currentSegment.start, currentSegment.end)
            },
            modifier = Modifier.padding(contentPadding),
            style = style,
            onTextLayout = { layout.value = it },
        )
    }
}

/**
 * Highlights one range of text at a time and animates its duration, but never moves its own
 * position: it reports the next range start and waits for the caller to pass it back as
 * currentOffset.
 */
@Composable
fun KaraokeText(
    text: AnnotatedString,
    startOffset: Int,
    style: TextStyle,
    backgroundColor: Color,
    contentPadding: PaddingValues,
    textMeasurer: TextMeasurer,
    width: Int,
    lineIndex: Int,
    justified: Boolean,
    paceUnit: PaceUnit,
    pageWidth: Int,
    isPlaying: Boolean,
    resetKey: Long,
    currentOffset: Int,
    flag: ArrayList<Int>,
    elapsedAtOffset: (Int) -> Long,
    onElapsedChanged: (Int, Long) -> Unit,
    onOffsetChanged: (Int) -> Unit,
    onCompleted: () -> Unit,
    onTextClick: () -> Unit,
    modifier: Modifier,
) {
    // Justified mode needs no measured layout, so lines and focusWord both come out empty or null
    // then.
    val layoutResult = remember(text, style, textMeasurer, width, justified) {
        if (justified) {
            null
        } else {
            textMeasurer.measure(text, style, constraints = Constraints.fixedWidth(width))
        }
    }
    val lines = remember(layoutResult, lineIndex, flag) {
        layoutResult?.let { buildLines(it, lineIndex, flag) } ?: emptyList()
    }
    // Word ranges are inclusive IntRanges, so regex matches and BreakIterator spans are checked
    // with an exclusive end of last + 1.
    val words = remember(text.text, paceUnit) {
        val plain = text.text
        if (paceUnit == PaceUnit.WORDS) {
            wordRegex.findAll(plain)
                .map { it.range }
                .filter { isWordRange(it.first, it.last + 1, plain) }
                .toList()
        } else {
            // Dictionary based segmentation for scripts without spaces between words.
            val wordInstance = BreakIterator.getWordInstance(Locale.JAPANESE)
            wordInstance.setText(plain)
            // Walks consecutive boundary pairs, so every span between two boundaries is tested
            // once, including spans of spaces or punctuation that isWordRange may reject.
            buildList {
                var start = wordInstance.first()
                var end = wordInstance.next()
                while (end != BreakIterator.DONE) {
                    if (isWordRange(start, end, plain)) {
                        add(start until end)
                    }
                    start = end
                    end = wordInstance.next()
                }
            }
        }
    }
    // Justified mode steps word by word; otherwise whole lines from buildLines become inclusive
    // ranges.
    val highlightRanges = remember(words, lines, justified) {
        if (justified) words else lines.map { it.start until it.end }
    }
    // Picks the first range not yet fully passed: with ranges 0..4 and 6..9, offset 5 gives index
    // 1; an offset past the end gives lastIndex, which is -1 when there are no ranges.
    val currentIndex = remember(highlightRanges, currentOffset) {
        highlightRanges.indexOfFirst { it.last >= currentOffset }.takeIf { it >= 0 } ?: highlightRanges.lastIndex
    }
    // Resets whenever the range index or resetKey changes, so onCompleted fires at most once per
    // range and reset.
    val rangeFinished = remember(text, style, lineIndex, justified, currentIndex, resetKey) { mutableStateOf(false) }
    val currentRange = highlightRanges.getOrNull(currentIndex)
    val nextRange = highlightRanges.getOrNull(currentIndex + 1)
    val progress = remember { Animatable(0f) }
    val currentLine = lines.getOrNull(currentIndex)
    // The word the eye should rest on: the one nearest the centre of the middle visual row of the current line.
    val focusWord = remember(layoutResult, currentLine, words) {
        if (currentLine == null || layoutResult == null) return@remember null
        val paragraphText = layoutResult.layoutInput.text.text
        val lineStart = currentLine.start
        val lineEnd = currentLine.end
        // Visual rows are kept only if their slice clipped to the current line passes isWordRange,
        // so rows holding no word do not shift the middle.
        val visualLines = (layoutResult.getLineForOffset(lineStart)..layoutResult.getLineForOffset(lineEnd - 1))
            .filter { line ->
                isWordRange(
                    max(layoutResult.getLineStart(line), lineStart),
                    min(layoutResult.getLineEnd(line, visibleEnd = true), lineEnd),
                    paragraphText,
                )
            }
        // (size - 1) / 2 takes the upper middle row: 3 rows give index 1 and 4 rows also give
        // index 1.
        val middleLine = visualLines.getOrNull((visualLines.size - 1) / 2) ?: return@remember null
        val spanStart = max(layoutResult.getLineStart(middleLine), lineStart)
        val spanEnd = min(layoutResult.getLineEnd(middleLine, visibleEnd = true), lineEnd)
        val overlapping = words.filter { it.first < spanEnd && it.last >= spanStart }
        // Words fully inside the row are preferred; if none fit, words crossing the row edges are
        // clipped to it, so a word split across rows can still be chosen.
        val candidates = overlapping.filter { it.first >= spanStart && it.last < spanEnd }
            .ifEmpty { overlapping.map { max(it.first, spanStart)..min(it.last, spanEnd - 1) } }
        if (candidates.size < 2) return@remember candidates.firstOrNull()
        if (layoutResult.layoutInput.style.textAlign == TextAlign.Justify) {
            val visualStart = layoutResult.getLineStart(middleLine)
            val visualEnd = layoutResult.getLineEnd(middleLine)
            // Justification stretches the spaces, so words are compared at their unstretched positions.
            val justifiedPick = if (visualEnd != paragraphText.length && paragraphText[visualEnd - 1] != '\n') {
                val visibleEnd = layoutResult.getLineEnd(middleLine, visibleEnd = true)
                val offsets = visualStart until visibleEnd
                val spaces = offsets.filter { paragraphText[it] == ' ' }
                if (spaces.isEmpty()) {
                    null
                } else {
                    // fillBoundingBoxes writes four floats per character, left, top, right and
                    // bottom, so a character's left edge is at (offset - visualStart) * 4.
                    val bounds = FloatArray(offsets.count() * 4)
                    layoutResult.multiParagraph.fillBoundingBoxes(TextRange(visualStart, visibleEnd), bounds)
                    val contentLeft = offsets.minOf { bounds[(it - visualStart) * 4] }
                    val contentRight = offsets.maxOf { rightEdge(visualStart, it, bounds) }
                    val rtl = layoutResult.getParagraphDirection(visualStart) == ResolvedTextDirection.Rtl
                    val left = if (rtl) layoutResult.getLineLeft(middleLine) else contentLeft
                    val right = if (rtl) contentRight else layoutResult.getLineRight(middleLine)
                    // Extra width is shared evenly among spaces: a row from 0 to 300 whose content
                    // spans 0 to 240 with 4 spaces gives 15 per space.
                    val extraPerSpace = (right - left - (contentRight - contentLeft)) / spaces.size
                    if (extraPerSpace <= 0f) {
                        null
                    } else {
                        val center = (left + right) / 2f
                        val spaceCenters = spaces.map {
                            (bounds[(it - visualStart) * 4] + rightEdge(visualStart, it, bounds)) / 2f
                        }
                        candidates.minByOrNull { word ->
                            val wordLeft = word.minOf { bounds[(it - visualStart) * 4] }
                            val wordRight = word.maxOf { rightEdge(visualStart, it, bounds) }
                            val wordCenter = (wordLeft + wordRight) / 2f
                            val spacesBefore = spaceCenters.count { it < wordCenter }
                            // Each word is moved by the extra width of the spaces on its side: a
                            // word centred at 100 with 2 spaces before it and 15 per space sits at
                            // 130, 20 from a centre at 150; in RTL the shift counts the spaces
                            // after it as negative.
                            val shift = if (rtl) spacesBefore - spaces.size else spacesBefore
                            abs(shift * extraPerSpace + wordCenter - center)
                        }
                    }
                }
            } else {
                null
            }
            if (justifiedPick != null) return@remember justifiedPick
        }
        // Used when the row is not justified or no positive extra spacing was found; each
        // candidate is scored by the horizontal centre of its drawn path.
        val lineCenter = (layoutResult.getLineLeft(middleLine) + layoutResult.getLineRight(middleLine)) / 2f
        candidates.minByOrNull {
            abs(layoutResult.getPathForRange(it.first, it.last + 1).getBounds().center.x - lineCenter)
        }
    }
    // Picks a lighter accent on dark backgrounds, where luminance is below 0.5, and a darker one
    // on light backgrounds.
    val focusColor = Color(if (backgroundColor.luminance() < 0.5f) 0xFFFF8374 else 0xFFBB3024)
    val styledText = remember(text, currentIndex, highlightRanges, focusWord, style.color, focusColor, justified) {
        buildAnnotatedString {
            append(text)
            // Everything starts dimmed to 0.2 alpha; later styles added over the same ranges take
            // precedence.
            addStyle(SpanStyle(color = style.color.copy(alpha = 0.2f)), 0, text.text.length)
            if (justified && currentRange != null) {
                // Words around the current one fade out with their distance from it.
                val window = if (currentIndex >= 0 && currentIndex < highlightRanges.size) {
                    // The window reaches as many ranges on each side as focusAlphas has entries
                    // past its first, clamped to valid indices, and each range takes the alpha for
                    // its distance.
                    val radius = focusAlphas.lastIndex
                    (currentIndex - radius).coerceAtLeast(0)..(currentIndex + radius).coerceAtMost(highlightRanges.lastIndex)
                } else {
                    IntRange.EMPTY
                }
                for (index in window) {
                    val range = highlightRanges[index]
                    val alpha = focusAlphas.getOrElse(abs(index - currentIndex)) { 0.2f }
                    addStyle(SpanStyle(color = style.color.copy(alpha = alpha)), range.first, range.last + 1)
                }
            } else if (!justified) {
                if (currentRange != null) {
                    addStyle(SpanStyle(color = style.color), currentRange.first, currentRange.last + 1)
                }
                // Added after the line highlight so the focus colour wins on the focus word.
                if (focusWord != null) {
                    addStyle(SpanStyle(color = focusColor), focusWord.first, focusWord.last + 1)
                }
            }
        }
    }

    // Runs one range per launch; the next launch comes when the caller moves currentOffset and so
    // changes currentRange and nextRange.
    LaunchedEffect(isPlaying, resetKey, currentRange, nextRange, startOffset, justified, paceUnit, pageWidth) {
        if (!isPlaying || currentRange == null) return@LaunchedEffect
        val from = elapsedAtOffset(max(currentRange.first, currentOffset))
        // The duration runs up to the next range's start, so any gap after the current range is
        // included in its animation.
        val to = elapsedAtOffset(nextRange?.first ?: (currentRange.last + 1))
        progress.snapTo(0f)
        progress.animateTo(1f, tween((to - from).toInt().coerceAtLeast(0), easing = LinearEasing))
        // Elapsed time is reported at the current range's exclusive end, even though it was
        // measured up to the next range's start.
        onElapsedChanged(currentRange.last + 1, to)
        if (nextRange != null) {
            onOffsetChanged(nextRange.first)
        } else if (!rangeFinished.value) {
            rangeFinished.value = true
            onCompleted()
        }
    }

    ColoredSurface(backgroundColor, modifier.fillMaxSize().clickable(onClick = onTextClick)) {
        BasicText(
            text = styledText,
            modifier = Modifier.padding(contentPadding),
            style = style,
        )
    }
}
