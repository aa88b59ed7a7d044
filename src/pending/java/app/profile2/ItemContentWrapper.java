/*
 * Supplies the inner composable content for a selectable list cell, choosing by kind between a
 * period label, a period header, or a run of restore option rows. Every branch reads the composer
 * and change flags from invoke's two arguments, runs its body only when the composer says it must,
 * and otherwise skips to the group end. The restore branch also remembers one index-based callback
 * per option in the composer's slots.
 */
package app.profile2;

import app.charset.DataRestoringDialogState;
import app.charset.PaginateContinuation;
import androidx.compose.runtime.Composer;
import app.data.query.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import app.dispatch.IndexedCallback;
import app.settings2.TimePeriod;
import app.ui4.TemplateScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import layout.ModifierBuilders;
import semantics.SelectableBox;
import ui.EmptyModifier;

/**
 * Kind 0 draws a period label, kind 1 a period header, and any other kind the list of restore
 * options; item's type follows kind.
 */
public final class ItemContentWrapper implements Function2 {
    public final int kind;
    /**
     * Cast in invoke to TimePeriod for kinds 0 and 1 and to DataRestoringDialogState for any other
     * kind; a mismatched type throws ClassCastException.
     */
    public final Object item;
    /**
     * Passed unchanged to whichever child composable the kind selects.
     */
    public final boolean selected;

    public ItemContentWrapper(int kind, boolean selected, Object item) {
        this.kind = kind;
        this.item = item;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // For example changed 2 lets the composer skip, while changed 3 or 0 makes the
                // body run.
                if(composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Minimum width of 48 keeps each period label large enough to tap.
                    ProfileComposables.periodLabel(ModifierBuilders.minSize(emptyModifier, 48, 0.0F, 2), ((TimePeriod) this.item), this.selected, composerImpl, 6);
                }
                else {
                    // Skipping leaves the content composed earlier in place rather than emitting
                    // nothing.
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if(composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same 48 minimum and fixed flags 6 as the label branch; only the drawn
                    // composable differs.
                    TemplateScreenKt.PeriodHeader(ModifierBuilders.minSize(emptyModifier, 48, 0.0F, 2), ((TimePeriod) this.item), this.selected, composerImpl, 6);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if(composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Read once before the loop; one option row is emitted per entry, and none
                    // when ITEMS is empty.
                    int count = PaginateContinuation.ITEMS.size;
                    DataRestoringDialogState dialogState = (DataRestoringDialogState) this.item;
                    for(int index = 0; index < count; index++) {
                        // The value stored at this position, passed to the row as its option.
                        int option = PaginateContinuation.ITEMS.get(index);
                        // Callbacks are remembered per index in loop order, so the order of
                        // options must stay fixed between recompositions.
                        boolean invalid = composerImpl.changedInt(index);
                        Object callback = composerImpl.rememberedValue();
                        if(invalid || callback == ComposerDefaults.EMPTY) {
                            // A new callback is built only when the index differs from the
                            // remembered one or nothing was remembered.
                            callback = new IndexedCallback(index, 3);
                            composerImpl.updateRememberedValue(callback);
                        }

                        // Each row gets the same dialog state and selected flag; only the option
                        // value and callback differ by index.
                        PaginateContinuation.option(SelectableBox.semantics(emptyModifier, false, ((Function1) callback)), dialogState, option, this.selected, composerImpl, 0);
                    }
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
