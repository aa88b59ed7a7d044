package app.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ShowTask extends BaseTask {
    public final Activity activity;
    public final ActivityInfoProvider manager;

    public ShowTask(ActivityInfoProvider activityInfoProvider, Activity activity) {
        this.manager = activityInfoProvider;
        this.activity = activity;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        EventTracker eventTracker = this.manager.tracker.eventTracker;
        String decrypt = StringFog.decrypt("", "");
        TaskRunner.post(new SendEventTask2(eventTracker, decrypt));
        this.manager.tracker.sendEvent(StringFog.decrypt("", ""), ActivityInfoProvider.buildActivityInfo(this.manager, this.activity), null, null);
    }
}
