package app.reader

import animation.VisibilityScope
import callbacks.StateSetter
import helpers.ComposeHelpers
import app.reader.chapters.PageLayout
import runtime.ComposeRuntime
import runtime.MutableValueState
import runtime.Remembered
import runtime.UiComposer
import runtime.UiComposerImpl
import kotlin.math.roundToInt

class ReadingProgressContent(
    @JvmField val pageState: ReaderQuickPageState,
    @JvmField val currentIndex: Int,
    @JvmField val text: CharSequence,
    @JvmField val pageLabel: (Any?) -> Any?,
    @JvmField val isBook: MutableValueState<Int?>,
    @JvmField val percentLabelFor: ReaderQuickPageState,
    @JvmField val progressText: PageLayout,
    @JvmField val hasProgress: Boolean,
    @JvmField val showProgressLine: Int,
    @JvmField val chapterProgress: () -> Any?,
    @JvmField val readerState: ReaderVisibleState,
    @JvmField val bookTitle: MutableValueState<ReaderSessionUiState>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val bookmarkTextLines = scopeArg as VisibilityScope
        val chapterLabelCard = composerArg as UiComposer
        flagsArg as Int
        val traceMarker = ComposeRuntime.traceMarker
        val offsetState = isBook
        val thicknessDp = offsetState.value
        val text = this.text
        val layout = progressText
        val noPage: Int? = null
        // An offset in the state takes priority over currentIndex as the progress position.
        val topPadding: Int? = if (thicknessDp != null) {
            layout.pageIndexForOffset(thicknessDp, text)
        } else {
            null
        }
        val colorSpan = bookTitle.value.jumpOriginOffset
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
        val pageState = if (colorSpan != null) layout.pageOffset(colorSpan) + 1 else noPage
        // Going back is possible only past the start, and going forward only before the end of the
        // text.
        val current = index > 0
        val next = index < text.length
        val composer = chapterLabelCard as UiComposerImpl
        val offsetChanged = composer.changed(offsetState)
        var onOffsetChange = composer.rememberedValue()
        val empty = Remembered.EMPTY
        // The setter is reused until the offset state object changes.
        if (offsetChanged || onOffsetChange === empty) {
            onOffsetChange = StateSetter(offsetState, 9)
            composer.updateRemembered(onOffsetChange)
        }
        val offsetCallback = onOffsetChange as (Any?) -> Any?
        val offsetChangedAgain = composer.changed(offsetState)
        val quickState = percentLabelFor
        // The tap action captures all of these values, so a change to any of them rebuilds it.
        val inputsChanged = offsetChangedAgain or composer.changed(quickState) or composer.changed(layout) or
            composer.changedInstance(text)
        val showProgress = hasProgress
        val progressChanged = inputsChanged or composer.changedBoolean(showProgress)
        val line = showProgressLine
        val lineChanged = progressChanged or composer.changedInt(line)
        val onChapter = chapterProgress
        val chapterChanged = lineChanged or composer.changed(onChapter)
        val state = readerState
        val tapChanged = chapterChanged or composer.changedInstance(state)
        var onTap = composer.rememberedValue()
        if (tapChanged || onTap === empty) {
            val action = ProgressTapAction(quickState, layout, text, showProgress, line, onChapter, state, offsetState)
            composer.updateRemembered(action)
            onTap = action
        }
        val tapAction = onTap as () -> Any?
        val jumpChanged = composer.changedBoolean(showProgress) or composer.changed(colorSpan) or
            composer.changedInt(line) or composer.changed(onChapter) or composer.changedInstance(state)
        var onJump = composer.rememberedValue()
        if (jumpChanged || onJump === empty) {
            val action = JumpOriginAction(showProgress, colorSpan, line, onChapter, state)
            composer.updateRemembered(action)
            onJump = action
        }
        val jumpAction = onJump as () -> Any?
        ComposeHelpers.progressPanel(
            this.pageState,
            pageNumber,
            pageState,
            current,
            next,
            pageLabel,
            offsetCallback,
            tapAction,
            jumpAction,
            composer,
            0,
        )
        return Unit
    }
}
