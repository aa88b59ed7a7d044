package app.presets;

import app.data.mode.FieldConfig;
import app.ui.theme.DependencyProvider;
import u00.j_2;
import u00.s_2;

public final class VariantPresets {

    public static final VariantPresets INSTANCE = new VariantPresets();

    private VariantPresets() {
    }

    /**
     * Indices 23 to 28 select what DependencyProvider builds for each variant; these match the
     * provider's numbering, not PresetFactory's.
     */
    public static final s_2 standardVariant = j_2.b(new DependencyProvider(23));
    public static final s_2 quickVariant = j_2.b(new DependencyProvider(24));
    public static final s_2 largeVariant = j_2.b(new DependencyProvider(25));
    public static final s_2 smallVariant = j_2.b(new DependencyProvider(26));
    public static final s_2 bonusVariant = j_2.b(new DependencyProvider(27));
    public static final s_2 tinyVariant = j_2.b(new DependencyProvider(28));

    // The lazy value is created but not kept.
    static {
        j_2.b(new DependencyProvider(29));
    }

    /**
     * The cast assumes index 24 builds a FieldConfig; a mismatch fails only when first read.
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
