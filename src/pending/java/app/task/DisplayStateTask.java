/*
 * Queued task that sends its payload, turned into a string on the background thread, to the web
 * views of sessions it lists. On the main thread, finish skips sessions updated after the task's
 * timestamp. It publishes only to publishers not already in state 3, moving them to 3, and then
 * lets the queue advance.
 */
package app.task;

import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import ad.core.AdSessionEntry;
import ad.publisher.WebViewPublisher;
import ad.session.ActiveSessions;
import ad.session.JsBridge;

public class DisplayStateTask extends ActionTask {
    public DisplayStateTask(TaskStateProvider stateProvider, HashSet<String> allowedKeys, JSONObject payload, long timestamp) {
        super(stateProvider, allowedKeys, payload, timestamp);
    }

    @Override
    public final void finish(String hierarchy) {
        ActiveSessions mgr = ActiveSessions.instance;
        if (mgr != null) {
            // The loop walks a read-only view of the session collection, and a null ActiveSessions
            // instance skips publishing entirely.
            for (AdSessionEntry session : Collections.unmodifiableCollection(mgr.sessions)) {
                if (this.allowedKeys.contains(session.sessionId)) {
                    WebViewPublisher capability = session.publisher;
                    long taskTimestamp = this.timestamp;
                    // Example: a task stamped 100 skips a publisher updated at 150, but still
                    // publishes to one updated at 100 or earlier.
                    if (taskTimestamp < capability.lastUpdateTime) {
                        continue;
                    }
                    // Publish only once per state change to 3.
                    if (capability.state != 3) {
                        capability.state = 3;
                        WebView webview = capability.getWebView();
                        JsBridge.INSTANCE.callJs(webview, "setNativeViewHierarchy", new Object[]{hierarchy});
                    }
                }
            }
        }
        // This runs whether or not any session matched, so the queue always moves to the next
        // task.
        super.finish(hierarchy);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        return this.payload.toString();
    }

    @Override
    public final void onPostExecute(Object obj) {
        finish((String) obj);
    }
}
