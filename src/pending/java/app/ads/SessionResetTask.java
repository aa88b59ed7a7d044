package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

/* Background task: posts an event to the tracker and sends an event through the session */
public final class SessionResetTask extends BaseTask {
    public final AdSession owner;

    public SessionResetTask(AdSession owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdSession session = owner;
        EventTracker eventTracker = session.tracker;
        String str = StringFog.decrypt("", "");
        eventTracker.getClass();
        TaskRunner.enqueue(new SendEventTask2(eventTracker, str));
        session.sendEvent(StringFog.decrypt("", ""), new JSONObject(), null, null);
    }
}
