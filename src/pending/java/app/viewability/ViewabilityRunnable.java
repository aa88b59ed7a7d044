/*
 * Runs one of several jobs chosen by kind. Kinds 0 and 1 do nothing; kind 2 prunes a map of
 * scheduled executors; kind 3 makes one pass over the registered ad sessions, sorting each into
 * visible or hidden with a reason, then queues JSON state updates on a publisher queue; kind 4
 * posts two runnables on a handler; any other kind makes a traced call into x5.o_2. Kind 3 fills
 * collections held on the shared np.a_2.g cache and clears them at the end of the pass.
 */
package app.viewability;

import a5.l_2;

import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import hp.k;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.visibility.f_2;

import m00.o_2;

import op.e_2;
import op.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewabilityRunnable implements Runnable {
    /**
     * Selects the job run() performs; only kind 0 is reported by toString as EmptyRunnable.
     */
    public final int kind;

    public ViewabilityRunnable(int kind) {
        this.kind = kind;
    }

    private void flushPending() {
    }

    private void flushRetry() {
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 1 return without doing anything.
            case 0, 1 -> {
            }
            case 2 -> {
                // Iterates a snapshot of the keys, so that removing shut-down executors from o_2.d
                // inside the loop does not disturb the iteration.
                Iterator it = new ArrayList(((AbstractMap) o_2.d).keySet()).iterator();
                while (it.hasNext()) {
                    ScheduledThreadPoolExecutor scheduledExecutor = (ScheduledThreadPoolExecutor) it.next();
                    if (scheduledExecutor.isShutdown()) {
                        o_2.d.remove(scheduledExecutor);
                    } else {
                        // purge drops cancelled tasks from a live executor's work queue; shut-down
                        // executors are removed from the map instead.
                        scheduledExecutor.purge();
                    }
                }
                return;
            }
            case 3 -> {
                np.a_2 viewabilityManager = np.a_2.g;
                viewabilityManager.b.clear();
                for (Iterator sessions = Collections.unmodifiableCollection(jp.c_2.c.b).iterator(); sessions.hasNext(); ) {
                    k tracker = (k) sessions.next();
                    tracker.getClass();
                }
                // Stores the pass start time; elapsed is measured from it after the cleanup.
                viewabilityManager.f = System.nanoTime();
                kp.b_2 viewabilityStateUpdater = viewabilityManager.c;
                np.c_2 publisher = viewabilityManager.e;
                np.b_2 viewCache = viewabilityManager.d;
                // These cache collections are filled during the session loop and all cleared at
                // the end of the pass, so what they hold describes only the current pass.
                HashMap reasonsBySession = viewCache.g;
                HashMap obstructionsByView = viewCache.b;
                HashMap sessionsByView = viewCache.a;
                HashSet walkedViews = viewCache.d;
                HashMap viewsBySession = viewCache.c;
                HashSet visibleSessions = viewCache.e;
                HashSet hiddenSessions = viewCache.f;
                jp.c_2 registry = jp.c_2.c;
                // A null registry skips the session loop, so no session is classified in this
                // pass.
                if (registry != null) {
                    Iterator it2 = Collections.unmodifiableCollection(registry.b).iterator();
                    while (it2.hasNext()) {
                        k session = (k) it2.next();
                        // session.d.get() may return null; that case is reported as noAdView.
                        View adView = (View) session.d.get();
                        String sessionId = session.h;
                        // Only sessions with f set and g clear are classified; others go into
                        // neither set.
                        if (session.f && !session.g) {
                            if (adView != null) {
                                String reason;
                                // A detached view gets reason notAttached without walking its
                                // parents.
                                if (!adView.isAttachedToWindow()) {
                                    reason = "notAttached";
                                } else {
                                    WeakHashMap focusStates = viewCache.h;
                                    Boolean noFocus;
                                    // Having window focus clears any remembered focus entry and
                                    // goes on to the parent walk.
                                    if (adView.hasWindowFocus()) {
                                        focusStates.remove(adView);
                                        noFocus = Boolean.FALSE;
                                    } else if (focusStates.containsKey(adView)) {
                                        noFocus = (Boolean) focusStates.get(adView);
                                    } else {
                                        // A view seen without focus for the first time is
                                        // remembered as false, so it still gets the parent walk.
                                        noFocus = Boolean.FALSE;
                                        focusStates.put(adView, noFocus);
                                    }
                                    if (!noFocus) {
                                        // Walk up the view parents until one of them reports a reason
                                        HashSet visited = new HashSet();
                                        View current = adView;
                                        // A non-View parent ends the chain the same way as
                                        // reaching the top: all visited views then go into
                                        // walkedViews and reason stays null, so the session counts
                                        // as visible.
                                        while (true) {
                                            if (current == null) {
                                                walkedViews.addAll(visited);
                                                reason = null;
                                                break;
                                            }
                                            reason = zz.b_2.b(current);
                                            if (reason != null) {
                                                break;
                                            }
                                            visited.add(current);
                                            ViewParent parent = current.getParent();
                                            if (parent instanceof View) {
                                                current = (View) parent;
                                                continue;
                                            }
                                            current = null;
                                        }
                                    } else {
                                        reason = "noWindowFocus";
                                    }
                                }
                                // A null reason makes the session visible: its id is recorded
                                // against the ad view and against each obstruction view that is
                                // still present.
                                if (reason == null) {
                                    visibleSessions.add(sessionId);
                                    sessionsByView.put(adView, sessionId);
                                    Iterator it3 = session.c.iterator();
                                    while (it3.hasNext()) {
                                        f_2 obstruction = (f_2) it3.next();
                                        View obstructionView = (View) obstruction.a.get();
                                        if (obstructionView != null) {
                                            // An obstruction view shared by several visible
                                            // sessions keeps one entry whose id list gains each
                                            // session id.
                                            np.b_2.a_2 entry = (np.b_2.a_2) obstructionsByView.get(obstructionView);
                                            if (entry != null) {
                                                entry.b.add(sessionId);
                                            } else {
                                                obstructionsByView.put(obstructionView, new np.b_2.a_2(obstruction, sessionId));
                                            }
                                        }
                                    }
                                } else if (reason != "noWindowFocus") {
                                    hiddenSessions.add(sessionId);
                                    viewsBySession.put(sessionId, adView);
                                    reasonsBySession.put(sessionId, reason);
                                }
                            } else {
                                // A missing view is hidden without a stored view, so
                                // viewsBySession has no entry for it.
                                hiddenSessions.add(sessionId);
                                reasonsBySession.put(sessionId, "noAdView");
                            }
                        }
                    }
                }
                // One timestamp is shared by every task queued in this pass.
                long nanos = System.nanoTime();
                kp.c_2 serializer = viewabilityStateUpdater.b;
                if (hiddenSessions.size() > 0) {
                    // Each hidden session gets its own JSON object and its own task, carrying a
                    // set with just that id.
                    Iterator it4 = hiddenSessions.iterator();
                    while (it4.hasNext()) {
                        String sessionId = (String) it4.next();
                        JSONObject omidData = serializer.a(null);
                        // For noAdView sessions this is null, so notVisibleForTracking.a receives
                        // null.
                        View adView = (View) viewsBySession.get(sessionId);
                        kp.d_2 notVisibleForTracking = viewabilityStateUpdater.a;
                        String notVisibleReason = (String) reasonsBySession.get(sessionId);
                        // When a reason exists, the not-visible object gets the session id and the
                        // reason; each put has its own try, so a failed put is logged and the
                        // other is still attempted.
                        if (notVisibleReason != null) {
                            JSONObject jSONObject2 = notVisibleForTracking.a(adView);
                            try {
                                jSONObject2.put("adSessionId", sessionId);
                            } catch (JSONException jSONException) {
                                Log.e("OMIDLIB", "Error with setting ad session id", jSONException);
                            }
                            try {
                                jSONObject2.put("notVisibleReason", notVisibleReason);
                            } catch (JSONException jSONException2) {
                                Log.e("OMIDLIB", "Error with setting not visible reason", jSONException2);
                            }
                            mp.b_2.c(omidData, jSONObject2);
                        }
                        mp.b_2.d(omidData);
                        HashSet hashSet = new HashSet();
                        hashSet.add(sessionId);
                        op.d_2 queue = publisher.b;
                        op.c_2 task = new op.f_2(publisher, hashSet, omidData, nanos);
                        queue.getClass();
                        // Queueing step used three times: the task gets a link to the queue and
                        // joins queue.b, and queue.a() is called only while queue.c is null.
                        task.a = queue;
                        queue.b.add(task);
                        if (queue.c == null) {
                            queue.a();
                        }
                    }
                }
                // All visible sessions share one JSON object filled from the manager, queued as a
                // single task with the full set of ids.
                if (visibleSessions.size() > 0) {
                    JSONObject omidData2 = serializer.a(null);
                    serializer.a(null, omidData2, viewabilityManager, true, false);
                    mp.b_2.d(omidData2);
                    op.d_2 queue = publisher.b;
                    op.c_2 task = new g_2(publisher, visibleSessions, omidData2, nanos);
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.a();
                    }
                } else {
                    op.d_2 queue = publisher.b;
                    op.c_2 task = new e_2(publisher);
                    queue.getClass();
                    task.a = queue;
                    queue.b.add(task);
                    if (queue.c == null) {
                        queue.a();
                    }
                }
                // Clears every per-pass collection and resets flag i on the cache before elapsed
                // time is taken.
                sessionsByView.clear();
                obstructionsByView.clear();
                viewsBySession.clear();
                walkedViews.clear();
                visibleSessions.clear();
                hiddenSessions.clear();
                reasonsBySession.clear();
                viewCache.i = false;
                // elapsed covers the whole pass, from f being set above to after the cleanup.
                long elapsed = System.nanoTime() - viewabilityManager.f;
                ArrayList listeners = viewabilityManager.a;
                if (listeners.size() > 0) {
                    Iterator it6 = listeners.iterator();
                    if (it6.hasNext()) {
                        if (it6.next() == null) {
                            TimeUnit.NANOSECONDS.toMillis(elapsed);
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            }
            case 4 -> {
                // Without a handler nothing is posted; otherwise j is posted at once and k is
                // posted 200 ms later.
                Handler handler = np.a_2.i;
                if (handler != null) {
                    handler.post(np.a_2.j);
                    np.a_2.i.postDelayed(np.a_2.k, 200L);
                    return;
                }
                return;
            }
            default -> {
                try {
                    Method method = l_2.b;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // x5.o_2.a().e() runs only when x5.o_2.d() returns true.
                    if (x5.o_2.d()) {
                        x5.o_2.a().e();
                    }
                } catch (Throwable th) {
                    Method method2 = l_2.b;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom name; other kinds use Object's default toString.
        switch (kind) {
            case 0 -> {
                return "EmptyRunnable";
            }
        }
        return super.toString();
    }
}
