package app.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityHost extends BaseTask {
    public final ActivityAdapter controller;
    public final Activity activity;

    public ActivityHost(ActivityAdapter controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityAdapter ctrl = this.controller;
        Activity activity = this.activity;
        if (ActivityAdapter.isMatchingActivity(ctrl, activity)) {
            TaskRunner.postToBackground(new ResumeActivityTask(this));
            ctrl.created = false;
            ctrl.resumed = true;
            if (!ctrl.started || ctrl.destroyed) {
                if (!activity.isFinishing()) {
                    String activityId = Integer.toHexString(activity.hashCode());
                    if (!ctrl.started) {
                        ctrl.started = true;
                        JSONObject emptyParams = new JSONObject();
                        ctrl.trackActivity(activityId, emptyParams, activity);
                    } else {
                        JSONObject params = new JSONObject();

                        try {
                            params.put(JsonKeys.KEY_RESUMED, true);
                        } catch (JSONException e) {
                            String message = StringFog.decrypt("", "")
                                    + e.getLocalizedMessage();
                            AdLog.logErrorUnfiltered(ActivityAdapter.TAG, message);
                        }

                        ctrl.trackActivity(activityId, params, activity);
                    }
                }

                ctrl.destroyed = false;
            }
        }
    }

}
