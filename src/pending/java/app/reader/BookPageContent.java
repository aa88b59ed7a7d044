/*
 * Renders one page of a paginated reader list as a Compose item callback that receives the item
 * index, the composer and change bits. It picks the PageWindow at that index and takes its page
 * content from layoutCache for the same index. It combines that content with theme color, display
 * mode, session start time and the layout blocks between the window's offsets. Tap, select and
 * click callbacks are cached and rebuilt only when their inputs change. Everything is then passed
 * to KaraokeLineWithMeasurer, and when a0 declines the body is skipped.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.reader.chapters.ChapterLayout;
import app.reader.chapters.ReadingDocumentUiModel;
import app.reader2.ReaderPreferences;
import callbacks.PageBlockCallback;
import handlers.ReaderHandlers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;
import reader.domain.model.PaceUnit;
import reader.domain.model.ReadingMode;

import java.util.ArrayList;
import java.util.List;

public final class BookPageContent implements Function3 {
    public final List items;
    public final int currentIndex;
    public final AppContainer fontProvider;
    public final PageSource layoutCache;
    public final ReaderThemeTokens pageFormat;
    public final boolean isFirstPage;
    public final boolean isReaderMode;
    public final boolean isPaused;
    public final int windowHeight;
    public final ReadingDocumentUiModel layoutModel;
    public final ReaderViewModel pagePresenter;
    public final i3.f1_2 textMeasurer;
    public final h0.v1_2 textStyle;
    public final i3.c1 fontFamily;
    public final int maxLines;
    public final boolean isHyphenated;
    public final PaceUnit paragraphStyle;
    public final int indent;
    public final ReadingMode textAlign;
    public final MutableState blockState;
    public final ReaderPaginationSnapshot tapHandler;
    public final int pageOffset;
    public final MutableState selectionState;
    public final boolean isSearching;
    public final Function0 onTapBlock;
    public final Function0 onLongTap;
    public final MutableState progressState;

    /**
     * Stores every argument as given, with no checks. A null list, cache or state fails only once
     * invoke uses it.
     */
    public BookPageContent(List items, int currentIndex, AppContainer fontProvider, PageSource layoutCache, ReaderThemeTokens pageFormat, boolean isFirstPage, boolean isReaderMode, boolean isPaused, int windowHeight, ReadingDocumentUiModel layoutModel, ReaderViewModel pagePresenter, i3.f1_2 textMeasurer, h0.v1_2 textStyle, i3.c1 fontFamily, int maxLines, boolean isHyphenated, PaceUnit paragraphStyle, int indent, ReadingMode textAlign, MutableState blockState, ReaderPaginationSnapshot tapHandler, int pageOffset, MutableState selectionState, boolean isSearching, Function0 onTapBlock, Function0 onLongTap, MutableState progressState) {
        this.items = items;
        this.currentIndex = currentIndex;
        this.fontProvider = fontProvider;
        this.layoutCache = layoutCache;
        this.pageFormat = pageFormat;
        this.isFirstPage = isFirstPage;
        this.isReaderMode = isReaderMode;
        this.isPaused = isPaused;
        this.windowHeight = windowHeight;
        this.layoutModel = layoutModel;
        this.pagePresenter = pagePresenter;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
        this.fontFamily = fontFamily;
        this.maxLines = maxLines;
        this.isHyphenated = isHyphenated;
        this.paragraphStyle = paragraphStyle;
        this.indent = indent;
        this.textAlign = textAlign;
        this.blockState = blockState;
        this.tapHandler = tapHandler;
        this.pageOffset = pageOffset;
        this.selectionState = selectionState;
        this.isSearching = isSearching;
        this.onTapBlock = onTapBlock;
        this.onLongTap = onLongTap;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments arrive as Objects: the item index, the composer and an int of change
        // bits. They are cast and unboxed here, and a wrong type throws ClassCastException.
        int index = (Integer) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When neither bit in mask 6 is set, one is filled in from d(index): 4 when it returns
        // true, 2 when it returns false. This lets the later test (changed & 0xe) == 4 see the
        // index bits.
        if ((changed & 6) == 0) {
            changed |= ((j1.r_2) composer).d(index) ? 4 : 2;
        }
        // shouldRun is false only when the bits under 0x13 equal 18, meaning bits 2 and 16 are set
        // and bit 1 is clear. For example, changed = 18 or 22 gives false, while 20 or 19 gives
        // true.
        boolean shouldRun = (changed & 0x13) != 18;
        int forced = changed & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(forced, shouldRun)) {
            j1.w1_2 localValue = j1.v_2.a;
            List items = this.items;
            // items.get throws IndexOutOfBoundsException for an index outside the list, and every
            // element must be a PageWindow.
            PageWindow item = (PageWindow) items.get(index);
            boolean isCurrent;
            if (index == currentIndex) {
                isCurrent = true;
            } else {
                isCurrent = false;
            }
            ((ReaderDocumentLoader) this.fontProvider).getClass();
            i3.c_2 page = layoutCache.getPage(index);
            int startOffset = item.startOffset;
            long textColor = pageFormat.textColor;
            int displayMode = ((ReaderPreferences) progressState.getValue()).displayMode;
            // The highlight applies only to the current item, and only when isFirstPage and
            // isReaderMode are true and isPaused is false.
            boolean highlighted = isFirstPage && isCurrent && this.isReaderMode && !isPaused;
            MutableState blockState = this.blockState;
            long startTime = ((ReaderSessionUiState) blockState.getValue()).startTime;
            int blockStart = item.startOffset;
            // This is windowHeight minus the item's start offset, floored at zero. With
            // windowHeight 100, startOffset 30 gives 70, and startOffset 140 gives -40, which
            // becomes 0.
            int remaining = windowHeight - blockStart;
            int clampedRemaining = remaining < 0 ? 0 : remaining;
            int endOffset = item.endOffset;
            // Collects the layout model's blocks that lie between this window's start offset and
            // end offset.
            ArrayList blocks = ChapterLayout.blocksInRange(layoutModel, blockStart, endOffset);
            ReaderViewModel presenter = this.pagePresenter;
            // Each remembered callback is rebuilt only when one of its inputs changed.
            boolean presenterChanged = composerImpl.h(presenter);
            Object remembered = composerImpl.V();
            j1.h_2 empty = j1.o_2.a;
            // The function reference is rebuilt when h(presenter) is true or the slot value is the
            // empty marker j1.o_2.a, and the new value is then passed to u0.
            if (presenterChanged || remembered == empty) {
                // Binds presenter.blockElapsedAt, whose descriptor (I)F takes an int and returns a
                // float; the page text receives it as blockElapsedAt.
                remembered = new ReaderFunctionReference(1, presenter, ReaderViewModel.class, "blockElapsedAt", "blockElapsedAt(I)F", 0, 0);
                composerImpl.u0(remembered);
            }
            KFunction elapsedFunction = (KFunction) remembered;
            h0.e0_2 arrangement = h0.g2_2.c;
            Function1 blockElapsedAt = (Function1) elapsedFunction;
            boolean tapInputsChanged = composerImpl.g(isCurrent) | composerImpl.h(presenter);
            ReadingMode textAlign = this.textAlign;
            // The plain | operator makes every one of these calls run, even after an earlier one
            // has returned true.
            boolean tapChanged = composerImpl.d(textAlign.ordinal()) | tapInputsChanged | composerImpl.f(blockState) | composerImpl.f(item);
            Object rememberedTap = composerImpl.V();
            if (tapChanged || rememberedTap == empty) {
                PageBlockCallback tapCallback = new PageBlockCallback(isCurrent, presenter, textAlign, item, blockState);
                composerImpl.u0(tapCallback);
                rememberedTap = tapCallback;
            }
            Function2 tapAction = (Function2) rememberedTap;
            // These are the same inputs as the tap callback, except that textAlign is left out.
            boolean selectChanged = composerImpl.g(isCurrent) | composerImpl.h(presenter) | composerImpl.f(blockState) | composerImpl.f(item);
            Object rememberedSelect = composerImpl.V();
            if (selectChanged || rememberedSelect == empty) {
                ReaderHandlers selectHandler = new ReaderHandlers(3, presenter, item, blockState, isCurrent);
                composerImpl.u0(selectHandler);
                rememberedSelect = selectHandler;
            }
            Function1 selectAction = (Function1) rememberedSelect;
            // (changed & 0xe) == 4 ties the click callback to the index bits filled in above,
            // because only BlockClickAction captures index. tapHandler, pageOffset,
            // selectionState, isSearching and onTapBlock are added below because it captures those
            // as well.
            boolean clickChanged = composerImpl.g(isCurrent) | composerImpl.h(presenter) | composerImpl.d(textAlign.ordinal()) | composerImpl.f(blockState) | composerImpl.h(items) | (changed & 0xe) == 4;
            ReaderPaginationSnapshot tapHandler = this.tapHandler;
            clickChanged = clickChanged | composerImpl.h(tapHandler);
            int pageOffset = this.pageOffset;
            clickChanged = clickChanged | composerImpl.d(pageOffset);
            MutableState selectionState = this.selectionState;
            clickChanged = clickChanged | composerImpl.f(selectionState) | composerImpl.f(item);
            boolean isSearching = this.isSearching;
            clickChanged = clickChanged | composerImpl.g(isSearching);
            Function0 onTapBlock = this.onTapBlock;
            clickChanged = clickChanged | composerImpl.f(onTapBlock);
            Object rememberedClick = composerImpl.V();
            if (clickChanged || rememberedClick == empty) {
                BlockClickAction clickAction = new BlockClickAction(isCurrent, presenter, textAlign, items, index, item, isSearching, onTapBlock, blockState, tapHandler, pageOffset, selectionState);
                composerImpl.u0(clickAction);
                rememberedClick = clickAction;
            }
            Function0 clickAction = (Function0) rememberedClick;
            // onLongTap is passed through directly rather than cached, and the last argument is 0.
            KaraokeTextKt.KaraokeLineWithMeasurer(page, startOffset, textMeasurer, textColor, this.textStyle, fontFamily, maxLines, displayMode, isHyphenated, paragraphStyle, indent, highlighted, startTime, clampedRemaining, blocks, blockElapsedAt, tapAction, selectAction, clickAction, onLongTap, arrangement, composerImpl, 0);
        } else {
            // This branch runs when a0 returns false, and none of the page inputs above are read.
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
