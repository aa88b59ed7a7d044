/*
 * Zero-argument callback bound to a MaterialFragment, with branch choosing the work. Branch 0
 * returns a value computed from the fragment's context. Any other branch logs a material_engaged
 * event tagged with the material type and a visible_5s engagement type.
 */
package app.analytics;

import app.services.AnalyticsTracker;

import analytics.ScreenTracker;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

public final class EngagementTrackerInvoker implements i10.Function0 {
    public final int branch;
    public final MaterialFragment holder;

    public EngagementTrackerInvoker(MaterialFragment holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                MaterialFragment a = holder;
                MaterialFragment.Companion f = MaterialFragment.Companion;
                // requireContext throws if the fragment is not attached to a context.
                return ma.a_2.G(a.requireContext());
            }
            default: {
                MaterialFragment a = holder;
                ScreenTracker engagementTracker =
                        (ScreenTracker) ((Lazy) a.screenTracker).getValue();
                Pair pair1 = new Pair("material_type", "brivarix");
                Pair pair2 = new Pair("engagement_type", "visible_5s");
                ((AnalyticsTracker) engagementTracker).trackEvent(
                        "material_engaged",
                        MapsKt.i(pair1, pair2));
                return Unit.INSTANCE;
            }
        }
    }
}
