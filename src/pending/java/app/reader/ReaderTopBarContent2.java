/*
 * Callable that stores the page state, the fullscreen and controls-visible flags and four
 * callbacks, and on invoke passes them with the composer to ReaderUtils.ReaderTopBarActions.
 */
package app.reader;

import hsdp.ReaderUtils;

public final class ReaderTopBarContent2 implements i10.e_2 {
    public final QuickPageNavigationState pageState;

    public final boolean fullscreen;

    public final boolean controlsVisible;

    public final i10.a_2 onBack;

    public final i10.a_2 onOpenContents;

    public final i10.a_2 onOpenSettings;

    public final i10.a_2 onToggleBookmark;

    public ReaderTopBarContent2(QuickPageNavigationState pageState, boolean fullscreen,
                         boolean controlsVisible, i10.a_2 onBack,
                         i10.a_2 onOpenContents,
                         i10.a_2 onOpenSettings,
                         i10.a_2 onToggleBookmark,
                         int changedFlags) {
        this.pageState = pageState;
        this.fullscreen = fullscreen;
        this.controlsVisible = controlsVisible;
        this.onBack = onBack;
        this.onOpenContents = onOpenContents;
        this.onOpenSettings = onOpenSettings;
        this.onToggleBookmark = onToggleBookmark;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j1.p_2 composer = (j1.p_2) p1;
        ((Integer) p2).getClass();
        // The second argument was only cast to Integer above; a null or non-Integer value throws,
        // and its value does not feed the flags.
        int updatedFlags = j1.t_2.F(1);
        // The four callbacks share the type i10.a_2, so only this order routes onBack,
        // onOpenContents, onOpenSettings and onToggleBookmark to their places; a swap would still
        // compile.
        ReaderUtils.ReaderTopBarActions(this.pageState, this.fullscreen, this.controlsVisible, this.onBack,
                this.onOpenContents, this.onOpenSettings, this.onToggleBookmark, composer, updatedFlags);
        return u00.l0_2.a;
    }
}
