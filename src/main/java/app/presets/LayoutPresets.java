/*
 * Holds six GridConfig presets built by inline lambdas rather than PresetFactory. Only the third
 * and fifth constructor values differ between them, and three of the presets have public getters.
 */
package app.presets;

import app.data.mode.GridConfig;




public final class LayoutPresets {

    public static final LayoutPresets INSTANCE = new LayoutPresets();

    private LayoutPresets() {
    }

    /**
     * 12-row grids with one to three columns, for one and for two minutes.
     */
    public static final kotlin.Lazy<GridConfig> classicLayout = kotlin.LazyKt.lazy(() -> new GridConfig(0L, 12, 1, 1, 60000L));
    public static final kotlin.Lazy<GridConfig> compactLayout = kotlin.LazyKt.lazy(() -> new GridConfig(0L, 12, 2, 1, 60000L));
    public static final kotlin.Lazy<GridConfig> wideLayout = kotlin.LazyKt.lazy(() -> new GridConfig(0L, 12, 3, 1, 60000L));
    public static final kotlin.Lazy<GridConfig> tallLayout = kotlin.LazyKt.lazy(() -> new GridConfig(0L, 12, 1, 1, 120000L));
    public static final kotlin.Lazy<GridConfig> gridLayout = kotlin.LazyKt.lazy(() -> new GridConfig(0L, 12, 2, 1, 120000L));
    public static final kotlin.Lazy<GridConfig> stackLayout = kotlin.LazyKt.lazy(() -> new GridConfig(0L, 12, 3, 1, 120000L));

    // The lazy value is created but not kept.
    static {
        // Evaluating this list forces all six layout lazies above to run. The first three go
        // through their getters and the rest through getValue, and the list keeps field order with
        // classic first.
        kotlin.LazyKt.lazy(() -> kotlin.collections.CollectionsKt.listOf(new GridConfig[]{getClassicLayout(), getCompactLayout(), getWideLayout(), (GridConfig) tallLayout.getValue(), (GridConfig) gridLayout.getValue(), (GridConfig) stackLayout.getValue()}));
    }

    /**
     * Each getter casts the lazy's value, building the GridConfig on its first call and returning
     * that same instance afterwards.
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
