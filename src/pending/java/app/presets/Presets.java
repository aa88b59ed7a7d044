/*
 * Gathers the INSTANCE of each preset holder under one abstract type. Reading any field
 * initializes Presets, which in turn initializes each referenced holder class. For the holders
 * shown, that creates their lazies but builds no preset until one is read.
 */
package app.presets;

public abstract class Presets {

    public static final RulePresets rules = RulePresets.INSTANCE;

    public static final BoardPresets boards = BoardPresets.INSTANCE;

    public static final TallyPresets tallies = TallyPresets.INSTANCE;

    public static final DifficultyPresets difficulties = DifficultyPresets.INSTANCE;

    public static final ItemPresets items = ItemPresets.INSTANCE;

    public static final TimerPresets timers = TimerPresets.INSTANCE;

    public static final LayoutPresets layouts = LayoutPresets.INSTANCE;

    public static final ModePresets modes = ModePresets.INSTANCE;

    public static final VariantPresets variants = VariantPresets.INSTANCE;

    public static final DelayPresets delays = DelayPresets.INSTANCE;
    public static final SpeedPresets speeds = SpeedPresets.INSTANCE;

    public static final PresetDefaults defaults = PresetDefaults.INSTANCE;
}
