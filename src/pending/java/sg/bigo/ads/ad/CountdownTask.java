/*
 * Countdown on a one-second interval that, when it finishes, reports event 8/22 through the ad
 * context. It does so only if the owner is not closing and the reported flag is unset;
 * DismissListener sets the same flag, so the event goes out at most once between them.
 */
package sg.bigo.ads.ad;

import sg.bigo.ads.util.BaseCountdownTimer;

public final class CountdownTask extends BaseCountdownTimer {

    public final BaseAdActivity owner;

    public CountdownTask(BaseAdActivity owner, long j) {
        super(j, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        if (!this.owner.closing && !this.owner.reported) {
            this.owner.reported = true;
            ((AdSession) this.owner.adData).getAdContext().reportEvent(null, 8, 22);
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
