/*
 * Tracks whether the app is in the background and relays each change to the ad sessions' web views
 * and to the processing scheduler. setBackgrounded is the entry point. notifyStateChanged walks
 * ActiveSessions and sends one setState JavaScript call per web view through JsBridge. Nothing is
 * relayed while registered is false.
 */
package ad.session;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;

import adsession.AdSession;

import bridge.WebViewHolder;

import scheduling.ProcessingScheduler;

public final class AppStateTracker {
    public static final AppStateTracker INSTANCE = new AppStateTracker();

    public Context context;
    public ScreenStateReceiver screenReceiver;
    public SessionManager sessionManager;
    public boolean backgrounded;
    public boolean registered;

    public final void notifyStateChanged() {
        boolean isBackgrounded = this.backgrounded;

        for (Object entry : Collections.unmodifiableCollection(ActiveSessions.INSTANCE.sessions)) {
            AdSession session = (AdSession) entry;
            WebViewHolder cView = session.webViewHolder;
            // A session whose webViewRef no longer holds a view is skipped. For example, a
            // backgrounded tracker sends setState("backgrounded") only to sessions that still have
            // a view.
            if (cView.webViewRef.get() != null) {
                String event = !isBackgrounded ? "foregrounded" : "backgrounded";

                WebView webView = cView.getWebView();

                Object[] strArr1 = new Object[1];
                strArr1[0] = event;

                JsBridge.INSTANCE.callJs(webView, "setState", strArr1);
            }
        }
    }

    /**
     * Stores whether the app is in the background. When it changes while tracking is registered,
     * the web views are told the new state and, if a session manager exists, the scheduler is
     * started on foreground and stopped on background.
     */
    public static void setBackgrounded(AppStateTracker tracker, boolean backgrounded) {
        if (tracker.backgrounded == backgrounded) {
            return;
        }

        // The flag is stored even while unregistered, so a later notifyStateChanged reads the
        // latest state.
        tracker.backgrounded = backgrounded;

        if (!tracker.registered) {
            return;
        }

        tracker.notifyStateChanged();

        if (tracker.sessionManager == null) {
            return;
        }

        if (!tracker.backgrounded) {
            ProcessingScheduler.start();
            return;
        }

        // Backgrounding stops the scheduler by removing any queued tick and dropping the handler.
        // If there is no handler, there is nothing to cancel.
        Handler handler = ProcessingScheduler.handler;
        if (handler != null) {
            handler.removeCallbacks(ProcessingScheduler.tickRunnable);
            ProcessingScheduler.handler = null;
        }
    }
}
