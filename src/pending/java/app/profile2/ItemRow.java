/*
 * Renders one period entry inside a row. Given a row scope and an index, it looks up the
 * TimePeriod at that index and marks it selected when it equals the profile state's
 * selectedPeriod. It then emits a selectable item whose click sends a SelectPeriodFilter through
 * onAction. Checks against the composer let the whole body be skipped when neither the scope nor
 * the index changed.
 */
package app.profile2;

import androidx.compose.runtime.Composer;
import app.data.query.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import app.profile.ProfileState;
import app.settings2.TimePeriod;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import lambdas.ComposableLambdas;
import androidx.compose.foundation.layout.RowScope;
import widgets.AppModules;

import java.util.List;

public final class ItemRow implements Function4 {
    public final List periods;
    public final ProfileState state;
    public final Function1 onAction;

    public ItemRow(List periods, ProfileState state, Function1 onAction) {
        this.periods = periods;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        RowScope scope = (RowScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        int flags;
        // When both bits of 6 are clear, the caller's flags say nothing about the scope, so the
        // composer is asked directly. A result of 4 means the scope changed, and 2 means it is the
        // same.
        if((changed & 6) == 0) {
            flags = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changed;
        }
        else {
            flags = changed;
        }

        // Same check for the index in the 0x30 bits: 32 if it changed, 16 if not.
        if((changed & 0x30) == 0) {
            flags |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }

        // After masking with 0x93, the body may be skipped only when the value is exactly 146 (2 |
        // 16 | 128). shouldExecute also looks at the low force bit.
        boolean shouldRender = (flags & 0x93) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if(composerImpl.shouldExecute(shouldRender, flags & 1)) {
            // Throws if the index lies outside periods.
            TimePeriod period = (TimePeriod) this.periods.get(index);
            composerImpl.startReplaceGroup(677216004);
            boolean selected = period == this.state.selectedPeriod;
            Function1 onAction = this.onAction;
            // The click action is rebuilt only when the callback or the period's ordinal changed,
            // or when nothing has been remembered yet. Otherwise the stored SelectItemAction is
            // reused.
            boolean invalid = composerImpl.changed(onAction) | composerImpl.changedInt(period.ordinal());
            Object action = composerImpl.rememberedValue();
            if(invalid || action == ComposerDefaults.EMPTY) {
                action = new SelectItemAction(onAction, period);
                composerImpl.updateRememberedValue(action);
            }

            AppModules.selectableItem(selected, ((Function0) action), null, ComposableLambdas.composableLambda(1092037709, new ItemContentWrapper(0, selected, period), composerImpl), composerImpl, 3072);
            composerImpl.end(false);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
