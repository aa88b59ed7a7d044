/*
 * Zero-argument callback that launches a PaginationLoader through m20.s0_2.H in the stored
 * coroutine scope. The loader receives the view model, its current ReaderSessionUiState and every
 * other stored field, in field order.
 */
package app.reader;

import app.reader.chapters.ReadingDocumentUiModel;

import java.util.List;
import java.util.Set;

public final class ReaderLaunchAction implements i10.a_2 {
    public final ReaderViewModel viewModel;
    public final v10.c0_2 scope;
    public final WindowPaginator repository;
    public final ReadingDocumentUiModel pageLoader;
    public final List books;
    public final long timestamp;
    public final i3.f1_2 format;
    public final v3.d_2 theme;
    public final i3.c1 textStyle;
    public final Set selectedIds;
    public final List tags;

    /**
     * Parameters are stored under different names: textStyle becomes format, density becomes theme
     * and textMeasurer becomes textStyle, so mind the mapping when reordering arguments.
     */
    public ReaderLaunchAction(ReaderViewModel readerViewModel, v10.c0_2 coroutineScope, WindowPaginator windowPaginator,
            ReadingDocumentUiModel readingDocumentUiModel, List list, long j,
            i3.f1_2 textStyle, v3.d_2 density, i3.c1 textMeasurer,
            Set set, List list2) {
        this.viewModel = readerViewModel;
        this.scope = coroutineScope;
        this.repository = windowPaginator;
        this.pageLoader = readingDocumentUiModel;
        this.books = list;
        this.timestamp = j;
        this.format = textStyle;
        this.theme = density;
        this.textStyle = textMeasurer;
        this.selectedIds = set;
        this.tags = list2;
    }

    @Override
    public final Object invoke() {
        ReaderViewModel readerViewModel = this.viewModel;
        // The ui state is read each time invoke runs, not at construction, so every launch starts
        // from the latest state; the two nulls and the trailing 3 are passed as given.
        m20.s0_2.H(this.scope, null, null,
                new PaginationLoader(readerViewModel, (ReaderSessionUiState) readerViewModel.uiState.getValue(), this.repository, this.pageLoader, this.books, this.timestamp, this.format, this.theme, this.textStyle, this.selectedIds, this.tags, null), 3);
        return u00.l0_2.a;
    }
}
