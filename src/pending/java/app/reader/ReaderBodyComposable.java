package app.reader;

import app.data.query.Composer;
import app.data.query.ComposerKt;
import app.reader.chapters.ReadingDocumentUiModel;
import collections.PageItems;
import core.Unit;
import functions.ActionLambdaSource;
import functions.BiCallback;
import functions.ConnectionQuery;
import layout.ContentPadding;
import typography.ReaderTextStyle;
import ui.Modifier;
import hsdp.ReaderUtils;

/**
 * Composable wrapper that passes every captured argument to ReaderUtils.ReaderTextContent.
 */
public final class ReaderBodyComposable implements BiCallback {
    public final ReadingDocumentUiModel $state;
    public final int $currentPage;
    public final ConnectionQuery $onPageChanged;
    public final int $pageCount;
    public final ReaderTextStyle $textStyle;
    public final long $textColor;
    public final ConnectionQuery $onLongPress;
    public final ContentPadding $contentPadding;
    public final Modifier $modifier;
    public final ActionLambdaSource $onTap;
    public final boolean $isDark;
    public final ActionLambdaSource $onNext;
    public final ActionLambdaSource $onPrevious;
    public final PageItems $pages;
    public final ConnectionQuery $onDispatch;

    public ReaderBodyComposable(ReadingDocumentUiModel state
            , int currentPage
            , ConnectionQuery onPageChanged
            , int pageCount
            , ReaderTextStyle textStyle
            , long textColor
            , ConnectionQuery onLongPress
            , ContentPadding contentPadding
            , Modifier modifier
            , ActionLambdaSource onTap
            , boolean isDark
            , ActionLambdaSource onNext
            , ActionLambdaSource onPrevious
            , PageItems pages
            , ConnectionQuery onDispatch, int flags) {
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
        Composer $composer = (Composer) p1;
        // Fixed changed flags: the low bit forces recomposition, and the high bits mark preset
        // argument states.
        int changed = ComposerKt.updateChangedFlags(100663297);
        ReaderUtils.ReaderTextContent(this.$state, this.$currentPage, this.$onPageChanged, this.$pageCount, this.$textStyle, this.$textColor, this.$onLongPress, this.$contentPadding, this.$modifier, this.$onTap, this.$isDark, this.$onNext, this.$onPrevious, this.$pages, this.$onDispatch, $composer, changed);
        return Unit.INSTANCE;
    }
}
