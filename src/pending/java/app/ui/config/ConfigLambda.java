/*
 * Callback for RunningWordsFragment: index 0 returns the config id from the fragment's arguments;
 * any other index passes the value of configArgs, the view model and the context to
 * ScreenFactory.create.
 */
package app.ui.config;

import app.ui.shared.ScreenFactory;

public final class ConfigLambda implements i10.a_2 {
    public final int index;
    public final RunningWordsFragment owner;

    public ConfigLambda(RunningWordsFragment owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0: {
                RunningWordsFragment.Companion companion = RunningWordsFragment.Companion;
                // getLong returns 0 when config_id is absent, and requireArguments throws if the
                // fragment has no arguments.
                return this.owner.requireArguments().getLong("config_id");
            }
            default: {
                return ScreenFactory.create(((Number)this.owner.configArgs.getValue()).longValue(), this.owner.getViewModel(), this.owner.requireContext());
            }
        }
    }
}
