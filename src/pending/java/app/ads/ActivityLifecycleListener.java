package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import fogutil.FogStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityLifecycleListener extends LifecycleCallbacks
{
    public final AdConfig4 owner;
    public final ArrayList activities;

    public ActivityLifecycleListener(AdConfig4 owner, ArrayList activities)
    {
        this.owner = owner;
        this.activities = activities;
    }

    public final void dispatch(String event, List data) {
        String fmt = FogStrings.decryptAndAppend("", "", event);
        AdConfig4.logEvent(this.owner, fmt, true, false, data);

        TaskRunner.schedule(new ReportTask(this, event, data));
    }

    @Override
    public final void onPrimaryActivityEvent(Activity ctx)
    {
        dispatch(StringFog.decrypt("", ""), Collections.singletonList(ctx));
    }

    @Override
    public final void onSecondaryActivityEvent(Activity ctx)
    {
        dispatch(StringFog.decrypt("", ""), Collections.singletonList(ctx));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (AdConfig4.isTracked(this.owner, activity, this.activities)) {
            dispatch(StringFog.decrypt("", ""), Arrays.asList(activity, savedInstanceState));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (AdConfig4.isTracked(this.owner, activity, this.activities)) {
            dispatch(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (AdConfig4.isTracked(this.owner, activity, this.activities)) {
            dispatch(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (AdConfig4.isTracked(this.owner, activity, this.activities)) {
            dispatch(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (AdConfig4.isTracked(this.owner, activity, this.activities)) {
            dispatch(StringFog.decrypt("", ""), Arrays.asList(activity, outState));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (AdConfig4.isTracked(this.owner, activity, this.activities)) {
            dispatch(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (AdConfig4.isTracked(this.owner, activity, this.activities)) {
            dispatch(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

}
