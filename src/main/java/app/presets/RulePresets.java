/*
 * Holds eighteen MideLiaConfig presets as Kotlin lazies over PresetSupplier indices 4 to 21 in
 * field order, so ruleSetN uses index N plus 3. Index 22 goes to one more lazy. Each value is
 * built at most once, on its first read, and shared afterwards. Eight of the sets have public
 * getters that unwrap and cast.
 */
package app.presets;

import app.data.mode.MideLiaConfig;



public final class RulePresets {

    public static final RulePresets INSTANCE = new RulePresets();

    private RulePresets() {
    }

    /**
     * PresetSupplier is a separate class from PresetFactory, so these indices do not line up with
     * the factory's switch. Index 4 here means whatever PresetSupplier builds for 4.
     */
    public static final kotlin.Lazy<MideLiaConfig> ruleSet1 = kotlin.LazyKt.lazy(new PresetSupplier(4));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet2 = kotlin.LazyKt.lazy(new PresetSupplier(5));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet3 = kotlin.LazyKt.lazy(new PresetSupplier(6));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet4 = kotlin.LazyKt.lazy(new PresetSupplier(7));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet5 = kotlin.LazyKt.lazy(new PresetSupplier(8));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet6 = kotlin.LazyKt.lazy(new PresetSupplier(9));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet7 = kotlin.LazyKt.lazy(new PresetSupplier(10));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet8 = kotlin.LazyKt.lazy(new PresetSupplier(11));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet9 = kotlin.LazyKt.lazy(new PresetSupplier(12));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet10 = kotlin.LazyKt.lazy(new PresetSupplier(13));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet11 = kotlin.LazyKt.lazy(new PresetSupplier(14));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet12 = kotlin.LazyKt.lazy(new PresetSupplier(15));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet13 = kotlin.LazyKt.lazy(new PresetSupplier(16));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet14 = kotlin.LazyKt.lazy(new PresetSupplier(17));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet15 = kotlin.LazyKt.lazy(new PresetSupplier(18));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet16 = kotlin.LazyKt.lazy(new PresetSupplier(19));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet17 = kotlin.LazyKt.lazy(new PresetSupplier(20));
    public static final kotlin.Lazy<MideLiaConfig> ruleSet18 = kotlin.LazyKt.lazy(new PresetSupplier(21));

    // The lazy list is created but not kept.
    static {
        kotlin.LazyKt.lazy(new PresetSupplier(22));
    }

    /**
     * Only some rule sets have getters; each casts to MideLiaConfig, so the supplier must
     * build that type for those indices.
     */
    public static MideLiaConfig getRuleSet4() {
        // For example, getRuleSet4 reads ruleSet4, which is built from supplier index 7. Shifting
        // the index order in these fields changes which rule set every getter returns.
        return (MideLiaConfig) ruleSet4.getValue();
    }

    public static MideLiaConfig getRuleSet14() {
        return (MideLiaConfig) ruleSet14.getValue();
    }

    public static MideLiaConfig getRuleSet3() {
        return (MideLiaConfig) ruleSet3.getValue();
    }

    public static MideLiaConfig getRuleSet13() {
        return (MideLiaConfig) ruleSet13.getValue();
    }

    public static MideLiaConfig getRuleSet12() {
        return (MideLiaConfig) ruleSet12.getValue();
    }

    public static MideLiaConfig getRuleSet7() {
        return (MideLiaConfig) ruleSet7.getValue();
    }

    public static MideLiaConfig getRuleSet16() {
        return (MideLiaConfig) ruleSet16.getValue();
    }

    public static MideLiaConfig getRuleSet5() {
        // The getters sit in no numeric order, and each is independent of the others. Any of them
        // may be called first or from any thread, since the default lazy synchronizes its first
        // build.
        return (MideLiaConfig) ruleSet5.getValue();
    }
}
