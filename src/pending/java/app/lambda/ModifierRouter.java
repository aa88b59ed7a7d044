/*
 * Two-argument callback that forwards its stored count and modifier to one of seven calls chosen
 * by switchCase, then returns Unit. Each call gets flags from j1.t_2.F built on a fixed number,
 * except in case 1, where count | 1 is used and count itself is not passed. Of the four
 * constructors, two fix switchCase at 1 or 0.
 */
package app.lambda;

import app.reader.ReaderLibraryScreens;
import app.ui4.ReadingWidgets;
import app.ui4.TemplateScreenKt;
import app.ui5.BackupScreensKt;

import kotlin.Unit;

public final class ModifierRouter implements i10.e_2 {
    public final x1.t_2 modifier;
    public final int count;
    /**
     * Values 0 to 5 pick a specific call; any other value reaches SectionHeading.
     */
    public final int switchCase;

    /**
     * Here count comes first and modifier second, with switchCase as the last argument.
     */
    public ModifierRouter(int count, x1.t_2 modifier, int defaultFlags, int switchCase) {
        this.switchCase = switchCase;
        this.count = count;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int switchCase = this.switchCase;
        j1.p_2 composer = (j1.p_2) p1;

        switch (switchCase) {
            case 0:
                int modifierFlags = j1.t_2.F(7);
                StatisticsContentKt.notEnoughResults(this.count, modifierFlags, composer, this.modifier);
                break;
            case 1:
                // count 4 gives F(5), and count 5 also gives F(5), since bit 1 is always set.
                int composerFlags = j1.t_2.F(this.count | 1);
                h0.p_2.a(this.modifier, composer, composerFlags);
                break;
            case 2:
                int accessorFlags = j1.t_2.F(49);
                ReaderLibraryScreens.progressPercent(this.count, accessorFlags, composer, this.modifier);
                break;
            case 3:
                // Cases 3 and 4 pass the flags before count, unlike cases 0, 2, 5 and the default.
                q0.a_2.b(j1.t_2.F(1), this.count, composer, this.modifier);
                break;
            case 4:
                TemplateScreenKt.Divider(j1.t_2.F(1), this.count, composer, this.modifier);
                break;
            case 5:
                int interceptorFlags = j1.t_2.F(1);
                ReadingWidgets.showNumberBadge(this.count, interceptorFlags, composer, this.modifier);
                break;
            default:
                int settingsFlags = j1.t_2.F(49);
                BackupScreensKt.SectionHeading(this.count, settingsFlags, composer, this.modifier);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes switchCase at 1, so count reaches invoke only through count | 1.
     */
    public ModifierRouter(x1.t_2 modifier, int count) {
        this.switchCase = 1;
        this.modifier = modifier;
        this.count = count;
    }

    /**
     * Fixes switchCase at 0, the notEnoughResults route.
     */
    public ModifierRouter(x1.t_2 modifier, int count, int defaultFlags) {
        this.switchCase = 0;
        this.modifier = modifier;
        this.count = count;
    }

    public ModifierRouter(x1.t_2 modifier, int defaultFlags, int count, int switchCase) {
        this.switchCase = switchCase;
        this.modifier = modifier;
        this.count = count;
    }
}
