/*
 * Holds two FieldTypeConfig presets, CUP and PYRAMID, built lazily by PresetFactory indices 0 and
 * 1; index 2 lists both by reading these fields.
 */
package app.presets;

import app.data.mode.FieldTypeConfig;




public final class ItemPresets {

    public static final ItemPresets INSTANCE = new ItemPresets();

    private ItemPresets() {
    }

    public static final kotlin.Lazy<FieldTypeConfig> cupItem = kotlin.LazyKt.lazy(new PresetFactory(0));
    public static final kotlin.Lazy<FieldTypeConfig> pyramidItem = kotlin.LazyKt.lazy(new PresetFactory(1));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetFactory(2));
    }
}
