package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class SendEventTask2 extends BaseTask {

    public final EventTracker owner;
    public final String eventName;

    public SendEventTask2(EventTracker adEventTracker, String string) {
        this.owner = adEventTracker;
        this.eventName = string;
    }

    @Override
    public final void execute() {
        owner.manager.tracker.reporter.report(StringFog.decrypt("", ""), Collections.singletonList(eventName));
    }

}
