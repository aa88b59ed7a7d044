/*
 * Countdown on a one-second interval that, when it finishes, asks the owning activity to show
 * after its showDelay. It passes a ShowListener tied to this countdown, through which the view and
 * owner stay reachable.
 */
package sg.bigo.ads.ad;

import android.view.View;

import sg.bigo.ads.util.BaseCountdownTimer;

public final class ViewCountdown extends BaseCountdownTimer {

    public final BaseAdActivity owner;

    public final View view;

    public ViewCountdown(BaseAdActivity owner, long j, View view) {
        super(j, 1000L);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onFinish() {
        AdPresenterBase presenter = this.owner;
        presenter.show(presenter.showDelay, new ShowListener(this));
    }

    @Override
    public final void onTick(long j) {
    }
}
