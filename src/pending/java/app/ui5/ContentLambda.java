package app.ui5;

import dl.BackupInformation;

import h0.g2_2;

import i10.a_2;
import i10.e_2;

import app.data.query.p_2;
import app.data.query.r_2;
import app.data.query.t_2;
import app.data.query.v_2;
import app.data.query.w1_2;

import u00.l0_2;

import x1.q_2;

public final class ContentLambda implements e_2 {
    public final BackupInformation dependency;
    public final a_2 first;
    public final a_2 second;
    /**
     * 0 shows the consent dialog, 1 draws the date card; the constructor chosen fixes it.
     */
    public final int kind;

    /**
     * The marker argument is ignored and only selects this overload, which sets kind 0.
     */
    public ContentLambda(BackupInformation dependency, a_2 first, a_2 second, int marker) {
        this.kind = 0;
        this.dependency = dependency;
        this.first = first;
        this.second = second;
    }

    public ContentLambda(BackupInformation dependency, a_2 first, a_2 second) {
        this.kind = 1;
        this.dependency = dependency;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        l0_2 unit = l0_2.a;
        p_2 composer = (p_2) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            default: {
                int flags = changed;
                r_2 composerImpl = (r_2) composer;
                // Low bit forces the content to run; otherwise it runs unless bits 0 and 1 equal
                // 2, meaning nothing changed.
                if (composerImpl.a0(flags & 1, (flags & 3) != 2)) {
                    w1_2 composableScope = v_2.a;
                    BackupScreensKt.DateCard(g2_2.e(q_2.a, 1.0f), this.dependency, this.first, this.second, composerImpl, 6);
                } else {
                    // Skipped composition still returns the unit result.
                    composerImpl.d0();
                }
                return unit;
            }
            // Kind 0 falls out of the switch to the dialog code below.
            case 0:
        }
        // Fails fast on a null changed argument before forwarding.
        changed.getClass();
        int updatedFlags = t_2.F(1);
        BackupScreensKt.ConsentDialog(this.dependency, this.first, this.second, composer, updatedFlags);
        return unit;
    }
}
