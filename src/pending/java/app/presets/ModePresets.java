package app.presets;

import app.data.mode.SpanConfig;
import app.ui.theme.DependencyProvider;
import u00.j_2;
import u00.s_2;

public final class ModePresets {

    public static final ModePresets INSTANCE = new ModePresets();

    private ModePresets() {
    }

    /**
     * Indices 13 and 14 select what DependencyProvider builds for these two modes.
     */
    public static final s_2 mode = j_2.b(new DependencyProvider(13));
    public static final s_2 alternateMode = j_2.b(new DependencyProvider(14));

    // The lazy value is created but not kept.
    static {
        j_2.b(new DependencyProvider(15));
    }

    /**
     * The cast assumes index 13 builds a SpanConfig; a different type there fails here at run
     * time.
     */
    public static SpanConfig getMode() {
        return (SpanConfig) mode.getValue();
    }

}
