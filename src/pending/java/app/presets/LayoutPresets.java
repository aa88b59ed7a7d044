package app.presets;

import app.data.mode.GridConfig;
import app.ui.theme.DependencyProvider;
import u00.j_2;
import u00.s_2;

public final class LayoutPresets {

    public static final LayoutPresets INSTANCE = new LayoutPresets();

    private LayoutPresets() {
    }

    /**
     * Indices 16 to 21 select what DependencyProvider builds for each layout, one index per field.
     */
    public static final s_2 classicLayout = j_2.b(new DependencyProvider(16));
    public static final s_2 compactLayout = j_2.b(new DependencyProvider(17));
    public static final s_2 wideLayout = j_2.b(new DependencyProvider(18));
    public static final s_2 tallLayout = j_2.b(new DependencyProvider(19));
    public static final s_2 gridLayout = j_2.b(new DependencyProvider(20));
    public static final s_2 stackLayout = j_2.b(new DependencyProvider(21));

    // The lazy value is created but not kept.
    static {
        j_2.b(new DependencyProvider(22));
    }

    /**
     * These getters cast to GridConfig, so the indices behind them must keep building that type.
     */
    public static GridConfig getClassicLayout() {
        return (GridConfig) classicLayout.getValue();
    }

    public static GridConfig getCompactLayout() {
        return (GridConfig) compactLayout.getValue();
    }

    public static GridConfig getWideLayout() {
        return (GridConfig) wideLayout.getValue();
    }
}
