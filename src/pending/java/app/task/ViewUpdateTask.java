/*
 * Queued task that publishes a JSON snapshot only when it differs from the last one stored. In the
 * background it compares the payload with the provider's previous state, stores the new payload
 * and returns its string, or returns null if nothing changed. On the main thread, finish skips a
 * null or empty string; otherwise it sets state 2 on each listed session not updated after the
 * task's timestamp and pushes the string. It then always advances the queue.
 */
package app.task;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import ad.core.AdSessionEntry;
import ad.publisher.WebViewPublisher;
import ad.session.ActiveSessions;
import ad.session.JsBridge;
import ad.util.JsonUtils;
import ad.walker.TreeStateHolder;

public class ViewUpdateTask extends ActionTask {
    public ViewUpdateTask(TaskStateProvider stateProvider, HashSet<String> allowedKeys, JSONObject payload, long timestamp) {
        super(stateProvider, allowedKeys, payload, timestamp);
    }

    @Override
    public final void finish(String hierarchy) {
        // TextUtils.isEmpty covers the null returned for an unchanged payload, so nothing is
        // pushed in that case.
        if (!TextUtils.isEmpty(hierarchy)) {
            ActiveSessions mgr = ActiveSessions.instance;
            if (mgr != null) {
                for (AdSessionEntry session : Collections.unmodifiableCollection(mgr.sessions)) {
                    if (this.allowedKeys.contains(session.sessionId)) {
                        WebViewPublisher capability = session.publisher;
                        long taskTimestamp = this.timestamp;
                        // Ties publish: a task stamped 200 still reaches a publisher updated at
                        // 200. There is no state check here, so every changed snapshot is pushed.
                        if (taskTimestamp >= capability.lastUpdateTime) {
                            capability.state = 2;
                            WebView webview = capability.getWebView();
                            JsBridge.INSTANCE.callJs(webview, "setNativeViewHierarchy", new Object[]{hierarchy});
                        }
                    }
                }
            }
        }
        super.finish(hierarchy);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // The cast throws ClassCastException if the provider is not a TreeStateHolder.
        TreeStateHolder capability = (TreeStateHolder) this.stateProvider;
        JSONObject newPayload = this.payload;
        // Nothing to publish when the state is unchanged.
        if (JsonUtils.equalsJson(newPayload, capability.previousState)) {
            return null;
        }
        // The payload is stored so that the next task compares against it. The holder is shared
        // across tasks, which relies on TaskQueue running them one after another.
        capability.previousState = newPayload;
        return newPayload.toString();
    }

    @Override
    public final void onPostExecute(Object obj) {
        finish((String) obj);
    }
}
