/*
 * On dismiss, lets the activity's dispatcher post any pending runnable, then reports event 8/22.
 * The report goes out once, only if the activity can close and is not already closing.
 */
package sg.bigo.ads.ad;

public final class DismissListener implements DismissCallback {

    public final BaseAdActivity owner;

    public DismissListener(BaseAdActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        AdActivityState state = this.owner.activityState;
        // activityState may be null, in which case no pending work is dispatched but the report
        // check still runs.
        if (state != null) {
            state.dispatcher.runPendingThen(null);
        }
        if (this.owner.canClose() && !this.owner.closing && !this.owner.reported) {
            this.owner.reported = true;
            ((AdSession) this.owner.adData).getAdContext().reportEventWithExtra(null, 8, 22, null);
        }
    }
}
