/*
 * Holds twenty process-wide lazy values, each backed by a PresetSupplier or a TrainingPlans
 * instance built with a fixed selector number. Nothing is computed until a value's getValue is
 * first called, and later calls return that same result.
 */
package app.training3;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.presets.PresetSupplier;

public abstract class LazyValues {

    /**
     * The fields are typed Object, so readers must cast to kotlin.Lazy before calling getValue.
     * LazyThreadSafetyMode.NONE uses no locking, so a first access from several threads at once is
     * undefined and may run the supplier more than once.
     */
    public static final Object presetCase23 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresetSupplier(23));
    public static final Object presetCase25 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresetSupplier(25));
    public static final Object presetCase26 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresetSupplier(26));
    public static final Object presetCase27 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresetSupplier(27));
    public static final Object presetCase28 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresetSupplier(28));
    public static final Object presetCase29 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresetSupplier(29));
    /**
     * Plan variants 0 to 12 each get their own TrainingPlans supplier, so each variant is built
     * separately on its first use.
     */
    public static final Object planVariant0 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(0));
    public static final Object planVariant1 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(1));
    public static final Object planVariant2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(2));
    public static final Object planVariant3 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(3));
    public static final Object planVariant4 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(4));
    public static final Object planVariant5 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(5));
    public static final Object planVariant6 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(6));
    public static final Object planVariant7 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(7));
    public static final Object planVariant8 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(8));
    public static final Object planVariant9 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(9));
    public static final Object planVariant10 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(10));
    public static final Object planVariant11 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(11));
    public static final Object planVariant12 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TrainingPlans(12));
    /**
     * This preset is declared after the plan variants, not between 23 and 25. Because each value
     * is lazy, declaration order only decides when the Lazy wrapper is made, not when the preset
     * is built.
     */
    public static final Object presetCase24 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresetSupplier(24));
}
