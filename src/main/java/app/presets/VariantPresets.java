/*
 * Holds six FieldConfig presets built by inline lambdas, pairing each FlashOfWordsFieldType with
 * each of two durations. Three public getters unwrap and cast the lazies, and each value is built
 * once, on first read.
 */
package app.presets;

import app.data.mode.FieldConfig;
import app.data.mode.FlashOfWordsFieldType;




public final class VariantPresets {

    public static final VariantPresets INSTANCE = new VariantPresets();

    private VariantPresets() {
    }

    /**
     * Single, double and triple lines of words, shown for one and for two minutes.
     */
    public static final kotlin.Lazy<FieldConfig> standardVariant = kotlin.LazyKt.lazy(() -> new FieldConfig(0L, 60000L, FlashOfWordsFieldType.SINGLE));
    /**
     * The field names do not match their values: quickVariant holds DOUBLE, and smallVariant holds
     * the 120000 SINGLE, so choose by contents rather than by name.
     */
    public static final kotlin.Lazy<FieldConfig> quickVariant = kotlin.LazyKt.lazy(() -> new FieldConfig(0L, 60000L, FlashOfWordsFieldType.DOUBLE));
    public static final kotlin.Lazy<FieldConfig> largeVariant = kotlin.LazyKt.lazy(() -> new FieldConfig(0L, 60000L, FlashOfWordsFieldType.TRIPLE));
    public static final kotlin.Lazy<FieldConfig> smallVariant = kotlin.LazyKt.lazy(() -> new FieldConfig(0L, 120000L, FlashOfWordsFieldType.SINGLE));
    public static final kotlin.Lazy<FieldConfig> bonusVariant = kotlin.LazyKt.lazy(() -> new FieldConfig(0L, 120000L, FlashOfWordsFieldType.DOUBLE));
    public static final kotlin.Lazy<FieldConfig> tinyVariant = kotlin.LazyKt.lazy(() -> new FieldConfig(0L, 120000L, FlashOfWordsFieldType.TRIPLE));

    // The lazy value is created but not kept.
    static {
        // This list puts quickVariant before standardVariant, so its order differs from field
        // order; building it forces all six lazies.
        kotlin.LazyKt.lazy(() -> kotlin.collections.CollectionsKt.listOf(new FieldConfig[]{getQuickVariant(), getStandardVariant(), getLargeVariant(), (FieldConfig) smallVariant.getValue(), (FieldConfig) bonusVariant.getValue(), (FieldConfig) tinyVariant.getValue()}));
    }

    /**
     * The lazy holds a FieldConfig.
     */
    public static FieldConfig getQuickVariant() {
        return (FieldConfig) quickVariant.getValue();
    }

    public static FieldConfig getStandardVariant() {
        return (FieldConfig) standardVariant.getValue();
    }


    public static FieldConfig getLargeVariant() {
        return (FieldConfig) largeVariant.getValue();
    }
}
