/*
 * Captures eight render inputs plus two int values when built, then on each invoke passes those
 * eight, the composer from the first argument, and the two ints after conversion by j1.t_2.F to
 * CommonUtils.renderStatefulBox.
 */
package app.ui.reader;

import h0.v1_2;

import app.utils.CommonUtils;

import androidx.compose.ui.Modifier;

/**
 * Composable lambda that forwards its captured state to renderStatefulBox.
 */
public final class ReaderScreenContent implements i10.e_2 {
    public final Modifier appState;
    public final CalendarState navController;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final v1_2 theme;
    public final DataRestoringDialogState onAction;
    public final r1.f_2 listener;
    public final i10.g_2 uiState;
    /**
     * Passed on with bit 1 set, so flags 4 becomes 5 (4 | 1) and 5 stays 5.
     */
    public final int flags;
    /**
     * Converted by j1.t_2.F with its bits left as they are.
     */
    public final int version;

    public ReaderScreenContent(Modifier appState, CalendarState navController, boolean isEnabled, boolean isVisible, v1_2 theme, DataRestoringDialogState onAction, r1.f_2 listener, i10.g_2 uiState2, int flags, int version) {
        this.appState = appState;
        this.navController = navController;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.theme = theme;
        this.onAction = onAction;
        this.listener = listener;
        this.uiState = uiState2;
        this.flags = flags;
        this.version = version;
    }

    /**
     * The second argument must be an Integer: a null throws from getClass and any other type fails
     * the cast, both before rendering starts.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ((Integer) arg2).getClass();
        // The first argument is the composer; the flags gain bit 1 before they are passed on.
        CommonUtils.renderStatefulBox(
                appState,
                navController,
                isEnabled,
                isVisible,
                theme,
                onAction,
                listener,
                uiState,
                (j1.p_2) arg1,
                j1.t_2.F(flags | 1),
                j1.t_2.F(version)
        );
        // Always returns the unit value, never the render result.
        return u00.l0_2.a;
    }
}
