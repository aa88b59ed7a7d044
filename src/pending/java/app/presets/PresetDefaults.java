package app.presets;

import app.ui.theme.DependencyProvider;
import u00.j_2;
import u00.s_2;

public final class PresetDefaults {

    public static final PresetDefaults INSTANCE = new PresetDefaults();

    private PresetDefaults() {
    }

    /**
     * Each default is lazy; the number passed picks what DependencyProvider builds, so the nine
     * settings must keep indices 4 to 12 in this order.
     */
    public static final s_2 defaultSetting1 = j_2.b(
            new DependencyProvider(4));
    public static final s_2 defaultSetting2 = j_2.b(
            new DependencyProvider(5));
    public static final s_2 defaultSetting3 = j_2.b(
            new DependencyProvider(6));
    public static final s_2 defaultSetting4 = j_2.b(
            new DependencyProvider(7));
    public static final s_2 defaultSetting5 = j_2.b(
            new DependencyProvider(8));
    public static final s_2 defaultSetting6 = j_2.b(
            new DependencyProvider(9));
    public static final s_2 defaultSetting7 = j_2.b(
            new DependencyProvider(10));
    public static final s_2 defaultSetting8 = j_2.b(
            new DependencyProvider(11));
    public static final s_2 defaultSetting9 = j_2.b(
            new DependencyProvider(12));
}
