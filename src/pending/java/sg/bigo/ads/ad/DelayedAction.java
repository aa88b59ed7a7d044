/*
 * Countdown that, when its delay ends, hands its Runnable to the holder's TimerListener if one is
 * set, and otherwise runs it directly.
 */
package sg.bigo.ads.ad;

import sg.bigo.ads.util.BaseCountdownTimer;

public final class DelayedAction extends BaseCountdownTimer {

    public final DelayTimerHolder holder;

    public final Runnable action;

    public DelayedAction(DelayTimerHolder holder, long j, Runnable runnable) {
        super(j, 1000L);
        this.holder = holder;
        this.action = runnable;
    }

    @Override
    public final void onFinish() {
        // Nothing runs if the holder was cancelled after scheduling or the action is null.
        if (!this.holder.cancelled && this.action != null) {
            if (this.holder.listener != null) {
                this.holder.listener.handleTimeout(this.action);
            } else {
                this.action.run();
            }
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
