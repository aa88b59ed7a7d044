/*
 * Deferred value supplier whose kind selects the result. Kind 0 reads the "config_id" long from
 * the screen's arguments. Any other kind builds a ConfigHelpers value from the screen's delegate
 * value and data provider.
 */
package config;

import kotlin.jvm.functions.Function0;

import helpers.ConfigHelpers;

public final class ConfigValueProvider implements Function0 {
    public final int kind;
    public final MathematicsFragment screen;

    public ConfigValueProvider(MathematicsFragment screen, int i) {
        this.kind = i;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        MathematicsFragment screen = this.screen;
        switch (i) {
            case 0:
                MathematicsFragment.Companion2 companion = MathematicsFragment.companion;
                return screen.requireArguments().getLong("config_id");
            default:
                // The delegate's value must be a Number, and it is converted to long before the
                // call.
                return ConfigHelpers.create(((Number) screen.viewModelDelegate.getValue()).longValue(), screen.getDataProvider());
        }
    }
}
