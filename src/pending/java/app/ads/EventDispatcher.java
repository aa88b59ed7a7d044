package app.ads;

import android.app.Activity;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import app.ads.util.Strings;

public final class EventDispatcher extends AbstractEventTracker {
    public final boolean secure;
    public final Environment2 tracker;

    public EventDispatcher(Environment2 environment, boolean z) {
        this.tracker = environment;
        this.secure = z;
    }

    @Override
    public final void trackImpression(JSONObject jSONObject, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void trackCompletion(JSONObject jSONObject, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void trackClick(JSONObject jSONObject, View view, AdMetadata unityAppComponent, Object obj) {
        Activity activity = (Activity) obj;
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, unityAppComponent, activity);
    }

    @Override
    public final void trackClose(JSONObject jSONObject, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void trackSkip(JSONObject jSONObject, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void trackReward(JSONObject jSONObject, View view, AdMetadata unityAppComponent, Object obj) {
        Activity activity = (Activity) obj;
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, unityAppComponent, activity);
    }

    @Override
    public final void trackError(JSONObject jSONObject, View view, AmbiguousFormat bannerAdapter, Object obj) {
        Activity activity = (Activity) obj;
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, bannerAdapter, activity);
    }

    @Override
    public final void trackStart(JSONObject jSONObject, View view, AdMetadata unityAppComponent, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, unityAppComponent, activity);
    }

    @Override
    public final void trackPause(JSONObject jSONObject, View view, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void trackMute(JSONObject jSONObject, View view, AmbiguousFormat bannerAdapter, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, bannerAdapter, activity);
    }

    @Override
    public final void trackUnmute(JSONObject jSONObject, View view, AdMetadata unityAppComponent, Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), jSONObject, view, unityAppComponent, activity);
    }

    public final void dispatchEvent(String str, JSONObject jSONObject, View view, Object obj, Activity activity) {
        String eventName = Strings.format("8hRGnxLhTkvXCUaGNvcs\n", "pH0j6FOFAiI=\n", str);
        List args = Arrays.asList(jSONObject, view, obj, activity);
        Environment2.send(this.tracker, eventName, this.secure, false, args);
    }
}
