package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class DispatchEventTask extends BaseTask {
    public final SessionOwner session;
    public final String eventName;
    public final JSONObject eventData;

    public DispatchEventTask(SessionOwner session, String eventName, JSONObject eventData) {
        this.session = session;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final void dispatch() {
        if (this.session.closed) {
            return;
        }

        AdSession evaluator = this.session.call.context.adSession;

        if (evaluator == null) {
            AdLog.logErrorUnfiltered(AdTracker.TAG, this.eventName + StringFog.decrypt("", ""));
        } else {
            evaluator.sendEvent(this.eventName, this.eventData, null, null);
        }

    }
}
