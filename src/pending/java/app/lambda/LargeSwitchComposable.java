/*
 * Compose content lambda that routes one captured modifier to one of fourteen screen-level
 * composables, chosen by the case number fixed at construction. invoke reads the case, casts the
 * first argument to the composer and makes exactly one call, so each instance always draws the
 * same piece of UI.
 */
package app.lambda;

import app.premium.PremiumPurchasedContent;
import app.profile2.ProfileComposables;
import app.reader.ReaderComposables;
import app.reader.ReaderComposablesKt;
import app.reader.ReaderLibraryScreens;
import app.theme.motion.ScreenKt;
import app.ui5.BackupScreensKt;
import app.utils.ComposeUtils;

import kotlin.Unit;

/**
 * Dispatches to one of fourteen modifier-only composables by switchCase; 13 and all other values
 * render Caption.
 */
public final class LargeSwitchComposable implements i10.e_2 {
    public final x1.t_2 modifier;
    public final int switchCase;

    /**
     * defaultFlags is dropped; only the modifier and the case number reach invoke.
     */
    public LargeSwitchComposable(x1.t_2 modifier, int defaultFlags, int switchCase) {
        this.switchCase = switchCase;
        this.modifier = modifier;
    }

    /**
     * captureParam is never read; each case passes fixed flags of 1 or 7 instead.
     */
    @Override
    public final Object invoke(Object p1, Object captureParam) {
        // The case is read once into a local, so the switch works on a single value.
        int switchCase = this.switchCase;
        // The composer arrives as Object through the i10.e_2 signature, so it is cast before it is
        // passed to the callee.
        j1.p_2 composer = (j1.p_2) p1;

        // Case numbers are bound to call sites, so renumbering or reordering cases changes which
        // screen they show.
        switch (switchCase) {
            case 0: {
                // Cases 0, 3, 4, 5 and 9 and the default pass F(7), and all other cases pass F(1);
                // each value belongs with its callee, so moving a call to another case means
                // moving its flags with it.
                int flags = j1.t_2.F(7);
                StatisticsContentKt.loadingIndicator(this.modifier, composer, flags);
                break;
            }
            case 1: {
                int flags = j1.t_2.F(1);
                ComposeUtils.titleBar(this.modifier, composer, flags);
                break;
            }
            case 2: {
                int flags = j1.t_2.F(1);
                ScreenKt.Content(this.modifier, composer, flags);
                break;
            }
            case 3: {
                int flags = j1.t_2.F(7);
                ProfileComposables.plainSurface(this.modifier, composer, flags);
                break;
            }
            case 4: {
                int flags = j1.t_2.F(7);
                ProfileComposables.clearDataDialog(this.modifier, composer, flags);
                break;
            }
            case 5: {
                int flags = j1.t_2.F(7);
                g1.fa_2.e(this.modifier, composer, flags);
                break;
            }
            case 6: {
                int flags = j1.t_2.F(1);
                PremiumPurchasedContent.PremiumPurchasedScreen(this.modifier, composer, flags);
                break;
            }
            case 7: {
                int flags = j1.t_2.F(1);
                ReaderComposables.drawHeader(this.modifier, composer, flags);
                break;
            }
            case 8: {
                int flags = j1.t_2.F(1);
                ComposeUtils.bottomBar(this.modifier, composer, flags);
                break;
            }
            case 9: {
                int flags = j1.t_2.F(7);
                ReaderComposablesKt.showLoadingIndicator(this.modifier, composer, flags);
                break;
            }
            case 10: {
                int flags = j1.t_2.F(1);
                ReaderLibraryScreens.loading(this.modifier, composer, flags);
                break;
            }
            case 11: {
                int flags = j1.t_2.F(1);
                ReaderLibraryScreens.emptyFilter(this.modifier, composer, flags);
                break;
            }
            case 12: {
                int flags = j1.t_2.F(1);
                ReaderLibraryScreens.emptyLibrary(this.modifier, composer, flags);
                break;
            }
            // Negative numbers and anything above 12 also land here, so an out-of-range case draws
            // Caption.
            default: {
                int flags = j1.t_2.F(7);
                BackupScreensKt.Caption(this.modifier, composer, flags);
                break;
            }
        }
        // No branch returns early, so every case ends here with Unit.
        return Unit.INSTANCE;
    }
}
