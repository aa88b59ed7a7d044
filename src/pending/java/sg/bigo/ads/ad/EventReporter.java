/*
 * Times ad actions and reports them through EventLogger. Each action is keyed by the hash code of
 * its text joined with an index. onActionStart stores the start time and reports code 1, and
 * onActionEnd and onActionResult later report codes 5 and 6 with the elapsed milliseconds.
 * reportLoadResult reports code 4 once, and only after startTime has been set to a positive value.
 */
package sg.bigo.ads.ad;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;

import sg.bigo.ads.report.EventLogger;
import sg.bigo.ads.stats.StatsSink;

public final class EventReporter {

    public long startTime;

    public boolean active;

    public boolean resultReported;

    public final HashMap<Integer, Long> actionStartTimes = new HashMap<>();

    public EventReporter() {
    }

    /**
     * Maps a source code to an action type: 1 gives 2 when z is true and 1 otherwise, 2 gives 4, 3
     * gives 3, 4 gives 5, 5 gives 6, and anything else gives 0.
     */
    public static int toActionType(int i, boolean z) {
        if (i == 1) {
            return z ? 2 : 1;
        }
        if (i == 2) {
            return 4;
        }
        if (i != 3) {
            return i != 4 ? i != 5 ? 0 : 6 : 5;
        }
        return 3;
    }

    // Remembers when an action started, keyed by its text and index.
    public final void onActionStart(int i, int i2, String str, StatsSink statsSink) {
        // Null or empty text is ignored. Only the first start per key is stored and reported, so a
        // repeated start keeps the earlier time.
        if (!TextUtils.isEmpty(str)) {
            // Different text and index pairs can share a key. For example, text "a1" with index 2
            // and text "a" with index 12 both build "a12".
            int hashCode = (str + i2).hashCode();
            if (this.actionStartTimes.get(hashCode) == null) {
                this.actionStartTimes.put(hashCode, SystemClock.elapsedRealtime());
                EventLogger.reportAdAction(statsSink, toActionType(i, false), 1, String.valueOf(hashCode), 0L, false, 0, null);
            }
        }
    }

    public final void onActionEnd(int i, int i2, String str, StatsSink statsSink) {
        if (!TextUtils.isEmpty(str)) {
            int hashCode = (str + i2).hashCode();
            // Start times are never removed here. Ending the same action twice reports twice, and
            // both times are measured from the first start.
            Long l = this.actionStartTimes.get(hashCode);
            if (l != null) {
                long elapsed = SystemClock.elapsedRealtime() - l;
                EventLogger.reportAdAction(statsSink, toActionType(i, false), 5, String.valueOf(hashCode), elapsed, false, 0, null);
            }
        }
    }

    public final void onActionResult(StatsSink statsSink, int i, String str, int i2, int i3, String str2) {
        if (!TextUtils.isEmpty(str)) {
            int hashCode = (str + i2).hashCode();
            Long l = this.actionStartTimes.get(hashCode);
            // Reports only if a start was stored. Unlike onActionEnd, it passes true together with
            // the result code i3 and the message str2.
            if (l != null) {
                long elapsed = SystemClock.elapsedRealtime() - l;
                EventLogger.reportAdAction(statsSink, toActionType(i, false), 6, String.valueOf(hashCode), elapsed, true, i3, str2);
            }
        }
    }

    public final void reportLoadResult(StatsSink statsSink, boolean z, int i, String str) {
        if (!this.resultReported) {
            long j = this.startTime;
            // A startTime of 0 or less reports nothing and leaves resultReported false, so a later
            // call can still report.
            if (j > 0) {
                this.resultReported = true;
                EventLogger.reportAdAction(statsSink, toActionType(1, z), 4, null, SystemClock.elapsedRealtime() - j, true, i, str);
            }
        }
    }
}
