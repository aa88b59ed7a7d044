/*
 * A Compose content lambda that draws one of two backup screens, depending on which constructor
 * built it. Both forms pass the same dependency and two callbacks through. Kind 0 draws
 * ConsentDialog with flags taken from t_2.F(1). Kind 1 checks the incoming changed flags with the
 * composer, then either draws DateCard or calls d0 to take the other path.
 */
package app.ui5;

import app.drive.BackupInformation;

import h0.g2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.t_2;
import app.data.query.v_2;
import app.data.query.w1_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier.Companion;

public final class ContentLambda implements Function2 {
    public final BackupInformation dependency;
    public final Function0 first;
    public final Function0 second;
    public final int kind;

    /**
     * marker is never read; calling this four-argument constructor is what selects kind 0.
     */
    public ContentLambda(BackupInformation dependency, Function0 first, Function0 second, int marker) {
        this.kind = 0;
        this.dependency = dependency;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 is handled by the switch's default branch.
     */
    public ContentLambda(BackupInformation dependency, Function0 first, Function0 second) {
        this.kind = 1;
        this.dependency = dependency;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            default: {
                // Unboxing throws NullPointerException if changed is null.
                int flags = changed;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when the low two bits equal 2: flags 2 gives
                // false, while flags 3 or 0 gives true.
                if (composerImpl.a0(flags & 1, (flags & 3) != 2)) {
                    w1_2 composableScope = v_2.a;
                    BackupScreensKt.DateCard(g2_2.e(Companion.a, 1.0f), this.dependency, this.first, this.second, composerImpl, 6);
                } else {
                    composerImpl.d0();
                }
                return unit;
            }
            // Case 0 is empty and leaves the switch, so kind 0 continues below it to the consent
            // dialog.
            case 0:
        }
        // getClass() throws NullPointerException for a null changed before the dialog is drawn.
        changed.getClass();
        int updatedFlags = t_2.F(1);
        BackupScreensKt.ConsentDialog(this.dependency, this.first, this.second, composer, updatedFlags);
        return unit;
    }
}
