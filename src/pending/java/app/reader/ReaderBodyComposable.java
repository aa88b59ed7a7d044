/*
 * Composable body that hands fifteen captured values to ReaderUtils.ReaderTextContent: the
 * document model, page index and count with a page-change callback, text style and colour, a
 * long-press callback, padding, modifier, tap, next and previous callbacks, a dark flag, the page
 * items and a dispatch callback. The constructor stores every argument except the trailing flags,
 * and invoke supplies only the Composer and a fixed changed value. Nothing is computed here, so
 * all behaviour lives in the callee.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.reader.chapters.ReadingDocumentUiModel;
import collections.PageItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import layout.ContentPadding;
import typography.ReaderTextStyle;
import androidx.compose.ui.Modifier;
import hsdp.ReaderUtils;

/**
 * Composable wrapper that passes every captured argument to ReaderUtils.ReaderTextContent.
 */
public final class ReaderBodyComposable implements Function2 {
    public final ReadingDocumentUiModel $state;
    public final int $currentPage;
    public final Function1 $onPageChanged;
    public final int $pageCount;
    public final ReaderTextStyle $textStyle;
    public final long $textColor;
    public final Function1 $onLongPress;
    public final ContentPadding $contentPadding;
    public final Modifier $modifier;
    public final Function0 $onTap;
    public final boolean $isDark;
    public final Function0 $onNext;
    public final Function0 $onPrevious;
    public final PageItems $pages;
    public final Function1 $onDispatch;

    /**
     * Parameters arrive in the same order as they are passed on in invoke; the final flags value
     * is discarded.
     */
    public ReaderBodyComposable(ReadingDocumentUiModel state
            , int currentPage
            , Function1 onPageChanged
            , int pageCount
            , ReaderTextStyle textStyle
            , long textColor
            , Function1 onLongPress
            , ContentPadding contentPadding
            , Modifier modifier
            , Function0 onTap
            , boolean isDark
            , Function0 onNext
            , Function0 onPrevious
            , PageItems pages
            , Function1 onDispatch, int flags) {
        super();
        this.$state = state;
        this.$currentPage = currentPage;
        this.$onPageChanged = onPageChanged;
        this.$pageCount = pageCount;
        this.$textStyle = textStyle;
        this.$textColor = textColor;
        this.$onLongPress = onLongPress;
        this.$contentPadding = contentPadding;
        this.$modifier = modifier;
        this.$onTap = onTap;
        this.$isDark = isDark;
        this.$onNext = onNext;
        this.$onPrevious = onPrevious;
        this.$pages = pages;
        this.$onDispatch = onDispatch;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument, the caller's changed value, is never read.
        Composer $composer = (Composer) p1;
        // Fixed changed flags: the low bit forces recomposition, and the high bits mark preset
        // argument states.
        int changed = ComposerKt.updateChangedFlags(100663297);
        // The argument order must match ReaderTextContent's parameters exactly: several
        // neighbouring parameters share a type, such as the two int page values and the Function0
        // and Function1 callbacks, so a swap would still compile but wire the wrong callback or
        // number.
        ReaderUtils.ReaderTextContent(this.$state, this.$currentPage, this.$onPageChanged, this.$pageCount, this.$textStyle, this.$textColor, this.$onLongPress, this.$contentPadding, this.$modifier, this.$onTap, this.$isDark, this.$onNext, this.$onPrevious, this.$pages, this.$onDispatch, $composer, changed);
        return Unit.INSTANCE;
    }
}
