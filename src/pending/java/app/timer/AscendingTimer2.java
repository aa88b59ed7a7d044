/*
 * Counts upward on top of the platform's countdown timer. Each tick turns the remaining time into
 * elapsed time on the owning AscendingTimer, and the finish reports a fixed end value before the
 * end callback.
 */
package app.timer;

import android.os.CountDownTimer;
import android.util.Log;

public final class AscendingTimer2 extends CountDownTimer {
    public final AscendingTimer owner;
    public final long endValue;

    public AscendingTimer2(long interval, AscendingTimer ascendingTimer, long endValue, long duration) {
        super(duration, interval);
        this.owner = ascendingTimer;
        this.endValue = endValue;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Reports endValue as it is rather than a computed elapsed time, then calls onEnd; either
        // callback is skipped when null.
        i10.c_2 onTick = this.owner.onTick;
        if (onTick != null) {
            Long lValueOf = Long.valueOf(this.endValue);
            Log.d("TimerAscending", "onTick " + lValueOf);
            onTick.invoke(lValueOf);
        }
        i10.a_2 onEnd = this.owner.onEnd;
        if (onEnd != null) {
            Log.d("TimerAscending", "onEnd");
            onEnd.invoke();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Elapsed is baseMillis minus the remaining time, stored on the owner and reported plus
        // offsetMillis: base 60000, remaining 45000 and offset 5000 give 15000 stored and 20000
        // reported.
        long elapsed = this.owner.totalMillis = this.owner.baseMillis - millisUntilFinished;
        i10.c_2 onTick = this.owner.onTick;
        if (onTick != null) {
            Log.d("TimerAscending", "onTick " + (elapsed + this.owner.offsetMillis));
            onTick.invoke(this.owner.totalMillis + this.owner.offsetMillis);
        }
    }
}
