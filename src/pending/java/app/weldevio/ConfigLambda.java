/*
 * Zero-argument supplier for a WeldeVioFragment. classId 0 returns the fragment's config_id
 * argument as a Long. Any other id passes the long from viewModelLazy, the fragment's dependencies
 * and its context to ma.a_2.G and returns that result.
 */
package app.weldevio;

public final class ConfigLambda implements i10.a_2 {
    public final int classId;
    public final WeldeVioFragment fragment;

    public ConfigLambda(WeldeVioFragment weldeVioFragment, int i) {
        this.classId = i;
        this.fragment = weldeVioFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        WeldeVioFragment weldeVioFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    WeldeVioFragment.Factory factory = WeldeVioFragment.Companion;
                    // requireArguments throws if the fragment has no arguments, and a missing
                    // config_id key yields 0.
                    return Long.valueOf(weldeVioFragment.requireArguments().getLong("config_id"));
                }
            default:
                return ma.a_2.G(((Number) weldeVioFragment.viewModelLazy.getValue()).longValue(), weldeVioFragment.dependencies(), weldeVioFragment.requireContext());
        }
    }
}
