/*
 * Base for queued tasks that carry a JSON payload, a timestamp and the set of session ids they may
 * publish to. Subclasses match these ids against each session's sessionId.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ActionTask extends QueuedTask {
    public final HashSet allowedKeys;
    public final JSONObject payload;
    public final long timestamp;

    public ActionTask(TaskStateProvider stateProvider, HashSet<String> allowedKeys, JSONObject payload, long timestamp) {
        super(stateProvider);
        // The set is copied, so later changes to the caller's set do not alter which sessions this
        // task reaches.
        this.allowedKeys = new HashSet(allowedKeys);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
