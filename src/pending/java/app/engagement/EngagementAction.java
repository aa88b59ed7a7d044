/*
 * A no-argument callback whose behaviour depends on kind. Kind 0 logs a material_engaged event for
 * the success rules material, with engagement type visible_5s, and returns Unit. Any other kind
 * returns a list built from the owning fragment's context.
 */
package app.engagement;

import analytics.ScreenTracker;

import common.VarargUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.services.AnalyticsTracker;

// Lambda/anonymous inner class: EngagementAction implements Function0
public final class EngagementAction implements Function0 {
    public final int kind;
    public final RulesOfSuccessFragment owner;

    public EngagementAction(RulesOfSuccessFragment rulesOfSuccessFragment, int i) {
        this.kind = i;
        this.owner = rulesOfSuccessFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        RulesOfSuccessFragment owner = this.owner;
        switch (kind) {
            case 0:
                // Reading the Lazy's value creates the tracker on first use. The casts require the
                // fragment's service field to hold a Lazy whose value is an AnalyticsTracker.
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((ScreenTracker) ((Lazy) owner.service).getValue());
                analyticsTracker.logEvent("material_engaged", MapsKt.mapOf(new Pair("material_type", "success_rules"), new Pair("engagement_type", "visible_5s")));
                return Unit.INSTANCE;
            default:
                RulesOfSuccessFragment.Companion companion = RulesOfSuccessFragment.Companion;
                // requireContext throws when the fragment is not attached, so this branch can only
                // run while the fragment has a context.
                return VarargUtils.listOfVarargs(owner.requireContext());
        }
    }
}
