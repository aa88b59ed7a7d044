/*
 * Holds ten board presets. Each is a Kotlin lazy whose PresetFactory index selects the
 * ComplexFieldConfig to build on first read, and the getters only unwrap and cast those lazies.
 * Kotlin's default lazy is synchronized, so each config is built at most once and then shared by
 * every reader.
 */
package app.presets;

import app.data.mode.ComplexFieldConfig;



public final class BoardPresets {

    public static final BoardPresets INSTANCE = new BoardPresets();

    private BoardPresets() {
    }

    /**
     * The indices do not follow field order: board5x7 uses 7 and board9x9Extended uses 8, while
     * the others run 10 to 17. The two ints of each built config match the sizes in the field
     * name; for example, index 13 yields 7, 7 and DEFAULT.
     */
    public static final kotlin.Lazy<ComplexFieldConfig> board5x7 = kotlin.LazyKt.lazy(new PresetFactory(7));
    public static final kotlin.Lazy<ComplexFieldConfig> board5x7Extended = kotlin.LazyKt.lazy(new PresetFactory(10));
    public static final kotlin.Lazy<ComplexFieldConfig> board5x9 = kotlin.LazyKt.lazy(new PresetFactory(11));
    public static final kotlin.Lazy<ComplexFieldConfig> board5x9Extended = kotlin.LazyKt.lazy(new PresetFactory(12));
    public static final kotlin.Lazy<ComplexFieldConfig> board7x7 = kotlin.LazyKt.lazy(new PresetFactory(13));
    public static final kotlin.Lazy<ComplexFieldConfig> board7x7Extended = kotlin.LazyKt.lazy(new PresetFactory(14));
    public static final kotlin.Lazy<ComplexFieldConfig> board7x9 = kotlin.LazyKt.lazy(new PresetFactory(15));
    public static final kotlin.Lazy<ComplexFieldConfig> board7x9Extended = kotlin.LazyKt.lazy(new PresetFactory(16));
    public static final kotlin.Lazy<ComplexFieldConfig> board9x9 = kotlin.LazyKt.lazy(new PresetFactory(17));
    public static final kotlin.Lazy<ComplexFieldConfig> board9x9Extended = kotlin.LazyKt.lazy(new PresetFactory(8));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetFactory(9));
    }

    public static ComplexFieldConfig getBoard7x7() {
        return (ComplexFieldConfig) board7x7.getValue();
    }

    public static ComplexFieldConfig getBoard9x9() {
        return (ComplexFieldConfig) board9x9.getValue();
    }

    public static ComplexFieldConfig getBoard7x7Extended() {
        return (ComplexFieldConfig) board7x7Extended.getValue();
    }

    public static ComplexFieldConfig getBoard7x9Extended() {
        return (ComplexFieldConfig) board7x9Extended.getValue();
    }

    public static ComplexFieldConfig getBoard9x9Extended() {
        return (ComplexFieldConfig) board9x9Extended.getValue();
    }
}
