package app.presets;

import app.data.mode.MideLiaConfig;
import u00.j_2;
import u00.s_2;

public final class RulePresets {

    public static final RulePresets INSTANCE = new RulePresets();

    private RulePresets() {
    }

    /**
     * Eighteen rule sets use PresetSupplier indices 4 to 21 in field order, so ruleSetN is built
     * by index N plus 3; inserting a field shifts every later mapping.
     */
    public static final s_2 ruleSet1 = j_2.b(new PresetSupplier(4));
    public static final s_2 ruleSet2 = j_2.b(new PresetSupplier(5));
    public static final s_2 ruleSet3 = j_2.b(new PresetSupplier(6));
    public static final s_2 ruleSet4 = j_2.b(new PresetSupplier(7));
    public static final s_2 ruleSet5 = j_2.b(new PresetSupplier(8));
    public static final s_2 ruleSet6 = j_2.b(new PresetSupplier(9));
    public static final s_2 ruleSet7 = j_2.b(new PresetSupplier(10));
    public static final s_2 ruleSet8 = j_2.b(new PresetSupplier(11));
    public static final s_2 ruleSet9 = j_2.b(new PresetSupplier(12));
    public static final s_2 ruleSet10 = j_2.b(new PresetSupplier(13));
    public static final s_2 ruleSet11 = j_2.b(new PresetSupplier(14));
    public static final s_2 ruleSet12 = j_2.b(new PresetSupplier(15));
    public static final s_2 ruleSet13 = j_2.b(new PresetSupplier(16));
    public static final s_2 ruleSet14 = j_2.b(new PresetSupplier(17));
    public static final s_2 ruleSet15 = j_2.b(new PresetSupplier(18));
    public static final s_2 ruleSet16 = j_2.b(new PresetSupplier(19));
    public static final s_2 ruleSet17 = j_2.b(new PresetSupplier(20));
    public static final s_2 ruleSet18 = j_2.b(new PresetSupplier(21));

    // The lazy list is created but not kept.
    static {
        j_2.b(new PresetSupplier(22));
    }

    /**
     * Only some rule sets have getters; each casts to MideLiaConfig, so the supplier must
     * build that type for those indices.
     */
    public static MideLiaConfig getRuleSet4() {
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
        return (MideLiaConfig) ruleSet5.getValue();
    }
}
