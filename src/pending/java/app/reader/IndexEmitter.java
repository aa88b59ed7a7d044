/*
 * Turns one incoming value into a call to emit, chosen by kind: 0 emits a bounded index, 1 emits a
 * ToggleSwitch for index, and any other kind emits an OptionSelect of index and the received
 * Integer.
 */
package app.reader;

import app.settings.SettingsAction;

public final class IndexEmitter implements i10.c_2 {

    public final int kind;

    public final i10.c_2 emit;

    public final int index;

    public IndexEmitter(i10.c_2 emit, int index, int kind) {
        this.kind = kind;
        this.emit = emit;
        this.index = index;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0: {
                int rounded = l10.d_2.b((Float) it);
                int maxIndex = this.index;
                // A negative index is replaced by 0 as the upper bound, so the upper bound is
                // never below the lower bound 0; index -1 yields bounds 0 and 0.
                Integer clamped = p10.n_2.e(rounded, 0, maxIndex < 0 ? 0 : maxIndex);
                this.emit.invoke(clamped);
                break;
            }
            case 1: {
                ((Boolean) it).getClass();
                // The Boolean was only cast above, so its value has no effect on the emitted
                // toggle.
                SettingsAction.ToggleSwitch toggle = new SettingsAction.ToggleSwitch(this.index);
                this.emit.invoke(toggle);
                break;
            }
            default: {
                int newIndex = (Integer) it;
                SettingsAction.OptionSelect select = new SettingsAction.OptionSelect(this.index, newIndex);
                this.emit.invoke(select);
                break;
            }
        }

        return u00.l0_2.a;
    }
}
