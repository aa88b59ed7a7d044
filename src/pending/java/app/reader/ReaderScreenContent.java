/*
 * Callback that captures the arguments of ReaderComposables.ReaderScreen and replays them, using
 * the composer passed as its first argument; the second argument is ignored.
 */
package app.reader;

import androidx.fragment.app.FragmentActivity;

public final class ReaderScreenContent implements i10.e_2 {
    /**
     * Field names differ from the parameter names they store, for example callback becomes onRetry
     * and callback2 becomes onSearch. Only the positional order links them to ReaderScreen. The
     * final int i is accepted but not stored.
     */
    public ReaderScreenContent(FragmentActivity fragmentActivity, i10.a_2 actionLambdaSource, x1.t_2 modifier, ReaderStateHolder uiState, i10.c_2 callback, i10.a_2 actionLambdaSource1, i10.a_2 actionLambdaSource2, boolean z, i10.c_2 callback2, i10.e_2 content, i10.e_2 content2, int i) {
        this.activity = fragmentActivity;
        this.onBack = actionLambdaSource;
        this.modifier = modifier;
        this.screenState = uiState;
        this.onRetry = callback;
        this.onOpen = actionLambdaSource1;
        this.onClose = actionLambdaSource2;
        this.isLoading = z;
        this.onSearch = callback2;
        this.header = content;
        this.footer = content2;
    }

    public final FragmentActivity activity;
    public final i10.a_2 onBack;
    public final x1.t_2 modifier;
    public final ReaderStateHolder screenState;
    public final i10.c_2 onRetry;
    public final i10.a_2 onOpen;
    public final i10.a_2 onClose;
    public final boolean isLoading;
    public final i10.c_2 onSearch;
    public final i10.e_2 header;
    public final i10.e_2 footer;

    @Override
    public final Object invoke(Object o, Object obj2) {
        // The fixed value 100663297 is converted on every call, whatever the caller passed when
        // building this object.
        int i = j1.t_2.F(100663297);
        ReaderComposables.ReaderScreen(activity, onBack, modifier, screenState, onRetry, onOpen, onClose, isLoading, onSearch, header, footer, (j1.p_2) o, i);
        return u00.l0_2.a;
    }
}
