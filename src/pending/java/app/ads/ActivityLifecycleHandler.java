package app.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;

import util.Strings;

public final class ActivityLifecycleHandler implements ActivityLifecycleListener2 {
    public final AdConfig4 owner;
    public final ArrayList activities;

    public ActivityLifecycleHandler(AdConfig4 adConfig, ArrayList activities) {
        this.owner = adConfig;
        this.activities = activities;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String part = StringFog.decrypt("", "");
        if (AdConfig4.isAllowedActivity(owner, activity, activities)) {
            String key = Strings.join("", "", part);
            AdConfig4.processLoad(owner, key, true, false, Collections.singletonList(activity));
            TaskRunner.runOffMain(new ShowAdTask3(this, key, activity));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String part = StringFog.decrypt("", "");
        if (AdConfig4.isAllowedActivity(owner, activity, activities)) {
            String key = Strings.join("", "", part);
            AdConfig4.processLoad(owner, key, true, false, Collections.singletonList(activity));
            TaskRunner.runOffMain(new ShowAdTask3(this, key, activity));
        }
    }
}
