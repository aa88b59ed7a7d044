package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ActivityAdapter extends WebViewImpressionTracker implements ActivityListener {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String ERROR_TAG = StringFog.decrypt("", "");
    public AdNetworkConfig settings3;
    public Class activityClass;
    public ActivityCallbacks listener;
    public boolean started = false;
    public boolean resumed = false;
    public boolean created = false;
    public boolean destroyed = false;

    public ActivityAdapter(JSONObject json, AdRuntimeContext context) {
        super(context);
        settings = settings3 = new AdNetworkConfig(json);
        TaskRunner.schedule(new ActivityInitTask(this));
    }

    public static boolean isMatchingActivity(ActivityAdapter activityAdapter, Activity activity) {
        Class activityClass = activity.getClass();

        if (activityAdapter.activityClass != null) {
            // exact class match when configured, otherwise any subclass matches
            if (activityAdapter.settings3.testMode) {
                return activityAdapter.activityClass.equals(activityClass);
            }

            return activityAdapter.activityClass.isAssignableFrom(activityClass);
        }

        return false;
    }

    @Override
    public final void onActivityAttached(Activity activity) {
        TaskRunner.post(new ActivityResumeTask(this, activity));
    }

    @Override
    public final void onActivityDetached(Activity activity) {
        TaskRunner.post(new ActivityDetachTask(this, activity));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityRestoreTask runnable = new ActivityRestoreTask(this, activity, savedInstanceState);

        if (settings3.enabled) {
            TaskRunner.runImmediately(runnable);
        } else {
            TaskRunner.submit(runnable);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityCloseTask runnable = new ActivityCloseTask(this, activity);

        if (settings3.enabled) {
            TaskRunner.runImmediately(runnable);
        } else {
            TaskRunner.submit(runnable);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        TaskRunner.post(new ActivityPauseTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityHost runnable = new ActivityHost(this, activity);

        if (settings3.enabled) {
            TaskRunner.runImmediately(runnable);
        } else {
            TaskRunner.submit(runnable);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        SaveStateTask runnable = new SaveStateTask(this, activity, outState);

        if (settings3.enabled) {
            TaskRunner.runImmediately(runnable);
        } else {
            TaskRunner.submit(runnable);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        TaskRunner.post(new ActivityTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityFinishTask runnable = new ActivityFinishTask(this, activity);

        if (settings3.enabled) {
            TaskRunner.runImmediately(runnable);
        } else {
            TaskRunner.submit(runnable);
        }
    }

    @Override
    public final View findAdView(Object adInstance) {
        return ((Activity) adInstance).findViewById(android.R.id.content);
    }

    @Override
    public final WebViewTracker createSession() {
        return new ProbeInput();
    }

    @Override
    public final void collectViews(Object adInstance, ArrayList container) {
        Activity activity = ((Activity) adInstance);
        WebViewLauncher.launch(activity, WebView.class, settings3.priority, settings3.adUnitId, false, false, null, settings3.extras, container);
    }

    @Override
    public final WebViewEventListener createTrackerConfig() {
        return this;
    }
}
