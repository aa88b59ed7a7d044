/*
 * Callback that captures the arguments of KaraokeTextKt.KaraokeLine and calls it later, using the
 * composer from its first argument, so the line can be drawn without gathering them again. Field
 * names do not match the constructor parameters they hold, and only positional order connects
 * them. invoke therefore has to pass the fields in the same order the constructor received them.
 */
package app.reader;

import reader.domain.model.ReaderDisplaySettings;

import java.util.ArrayList;

public final class ReaderTopBarContent implements i10.e_2 {
    /**
     * Examples of the mismatch: stringValue lands in activity, textStyle in label, currentTimeMs
     * in id, selectedWordIndex in iconRes, the ReaderTelemetry in settings, the
     * ReaderDisplaySettings in sortMode and lines in items. The last int i2 is not stored.
     */
    public ReaderTopBarContent(i3.c_2 stringValue, int i, i3.f1_2 textStyle, long currentTimeMs, h0.v1_2 colorSet, int selectedWordIndex, ReaderTelemetry didScrollToSelection, ReaderDisplaySettings settings, int centerVertically, boolean isLoading, int lineHeightSp, ArrayList lines, i10.c_2 callback, i10.e_2 content, i10.c_2 selectionChanged, i10.c_2 onLookup, boolean z, i10.a_2 onClose, x1.t_2 modifier, int i2) {
        this.activity = stringValue;
        this.style = i;
        this.label = textStyle;
        this.id = currentTimeMs;
        this.colors = colorSet;
        this.iconRes = selectedWordIndex;
        this.settings = didScrollToSelection;
        this.sortMode = settings;
        this.count = centerVertically;
        this.showBack = isLoading;
        this.menuRes = lineHeightSp;
        this.items = lines;
        this.onBack = callback;
        this.content = content;
        this.onMenu = selectionChanged;
        this.onSearch = onLookup;
        this.isVisible = z;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    public final i3.c_2 activity;
    public final int style;
    public final i3.f1_2 label;
    public final long id;
    public final h0.v1_2 colors;
    public final int iconRes;
    public final ReaderTelemetry settings;
    public final ReaderDisplaySettings sortMode;
    public final int count;
    public final boolean showBack;
    public final int menuRes;
    /**
     * Holds the lines list by reference, not as a copy.
     */
    public final ArrayList items;
    public final i10.c_2 onBack;
    public final i10.e_2 content;
    public final i10.c_2 onMenu;
    public final i10.c_2 onSearch;
    public final boolean isVisible;
    public final i10.a_2 onClose;
    public final x1.t_2 modifier;

    @Override
    public final Object invoke(Object o, Object obj2) {
        j1.p_2 $composer = (j1.p_2) o;
        // Converts the constant 1 rather than any captured value.
        final int i = j1.t_2.F(1);
        KaraokeTextKt.KaraokeLine(activity, style, label, id, colors, iconRes,
            settings, sortMode, count, showBack, menuRes, items,
            onBack, content, onMenu, onSearch, isVisible, onClose,
            modifier, $composer, i);
        return u00.l0_2.a;
    }
}
