/*
 * Holds nine preset defaults as static Kotlin Lazy values, each filled by a DependencyProvider
 * only when its value is first read, not when the class loads.
 */
package app.presets;

import app.ui.theme.DependencyProvider;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class PresetDefaults {

    /**
     * Shared singleton instance; the private constructor below keeps it the only one.
     */
    public static final PresetDefaults INSTANCE = new PresetDefaults();

    private PresetDefaults() {
    }

    /**
     * Each default is lazy; the number passed picks what DependencyProvider builds, so the nine
     * settings must keep indices 4 to 12 in this order.
     */
    public static final Lazy defaultSetting1 = LazyKt.lazy(
            new DependencyProvider(4));
    /**
     * Reading the field does not run its provider; calling getValue does, and with Kotlin's
     * default synchronized lazy mode the value is built once and cached.
     */
    public static final Lazy defaultSetting2 = LazyKt.lazy(
            new DependencyProvider(5));
    public static final Lazy defaultSetting3 = LazyKt.lazy(
            new DependencyProvider(6));
    public static final Lazy defaultSetting4 = LazyKt.lazy(
            new DependencyProvider(7));
    public static final Lazy defaultSetting5 = LazyKt.lazy(
            new DependencyProvider(8));
    public static final Lazy defaultSetting6 = LazyKt.lazy(
            new DependencyProvider(9));
    public static final Lazy defaultSetting7 = LazyKt.lazy(
            new DependencyProvider(10));
    public static final Lazy defaultSetting8 = LazyKt.lazy(
            new DependencyProvider(11));
    /**
     * Last of the run, so it takes index 12.
     */
    public static final Lazy defaultSetting9 = LazyKt.lazy(
            new DependencyProvider(12));
}
