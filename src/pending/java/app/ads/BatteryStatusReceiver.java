package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class BatteryStatusReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        JSONObject jSONObject = new JSONObject();
        if (intent != null) {
            try {
                int intExtra = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                jSONObject.put(DeviceKeys.STATUS_KEY, intExtra);
                int intExtra2 = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                int i = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                // percentage of the first value relative to the second
                jSONObject.put(DeviceKeys.PERCENT_KEY, Math.round(intExtra2 * 100.0F / i));
            } catch (Throwable th) {
                AdLog.logErrorUnfiltered(DeviceKeys.TAG, StringFog.decrypt("", "") + th.getLocalizedMessage());
            }
        }
        synchronized (DeviceKeys.class) {
            DeviceKeys.batteryState = jSONObject;
        }
    }
}
