package app.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ShowAdTask extends BaseTask {
    public ShowAdTask(ActivityInfoProvider provider, Activity activity) {
        this.provider = provider;
        this.activity = activity;
    }
    public final ActivityInfoProvider provider;
    public final Activity activity;

    @Override
    public final void execute() {
        ActivityInfoProvider provider = this.provider;
        TrackingRequest eventTracker = provider.tracker.eventTracker;
        String eventName = StringFog.decrypt("", "");
        eventTracker.getClass();
        TaskRunner.submit(new SendEventTask2(eventTracker, eventName));
        provider.tracker.trackEvent(StringFog.decrypt("", ""), ActivityInfoProvider.buildActivityInfo(provider, this.activity), null, null);
    }
}
