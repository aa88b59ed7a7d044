package app.presets;

import app.data.mode.SpanConfig;




public final class ModePresets {

    public static final ModePresets INSTANCE = new ModePresets();

    private ModePresets() {
    }

    /**
     * Blocks of words for one and for two minutes.
     */
    public static final kotlin.Lazy<SpanConfig> mode = kotlin.LazyKt.lazy(() -> new SpanConfig(0L, 60000L));
    public static final kotlin.Lazy<SpanConfig> alternateMode = kotlin.LazyKt.lazy(() -> new SpanConfig(0L, 120000L));

    // The lazy value is created but not kept.
    static {
        kotlin.LazyKt.lazy(() -> kotlin.collections.CollectionsKt.listOf(new SpanConfig[]{getMode(), (SpanConfig) alternateMode.getValue()}));
    }

    /**
     * The lazy holds a SpanConfig.
     */
    public static SpanConfig getMode() {
        return (SpanConfig) mode.getValue();
    }

}
