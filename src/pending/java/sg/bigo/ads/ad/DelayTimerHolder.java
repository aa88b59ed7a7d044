/*
 * Holds at most one DelayedAction, which runs a Runnable after a whole number of seconds. Pause
 * and resume do nothing once the holder is cancelled or the timer has finished.
 */
package sg.bigo.ads.ad;

import sg.bigo.ads.util.BaseCountdownTimer;

public abstract class DelayTimerHolder {

    public DelayedAction timer;

    public TimerListener listener;

    public boolean cancelled = false;

    /**
     * Any earlier timer is cancelled first and cancelled is reset. Seconds are widened to long
     * before multiplying, so 5 becomes 5000 ms.
     */
    public final void schedule(int i, Runnable runnable) {
        BaseCountdownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.cancelled = false;
        this.timer = new DelayedAction(this, ((long) i) * 1000, runnable);
        this.timer.start();
    }

    public void pause() {
        BaseCountdownTimer timer;
        if (!this.cancelled && (timer = this.timer) != null && !timer.finished) {
            this.timer.pause();
        }
    }

    public void resume() {
        BaseCountdownTimer timer;
        if (!this.cancelled && (timer = this.timer) != null && !timer.finished) {
            this.timer.start();
        }
    }
}
