package app.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityInfoProvider implements ActivityLifecycleListener2 {
    public final AdSession tracker;

    public static JSONObject buildActivityInfo(ActivityInfoProvider activityInfoProvider, Activity activity) {
        Objects.requireNonNull(activityInfoProvider);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException unused) {
            AdLogger.logErrorUnfiltered(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        }
        return jsonObject;
    }

    public ActivityInfoProvider(AdSession adSession) {
        this.tracker=adSession;
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        TaskRunner.post(new ShowTask(this, activity));
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        TaskRunner.post(new ShowAdTask(this, activity));
    }
}
