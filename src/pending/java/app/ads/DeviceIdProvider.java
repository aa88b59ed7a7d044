package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

public abstract class DeviceIdProvider {
    public static final String ID_KEY = StringFog.decrypt("", "");

    public static String getOrCreateDeviceId(Context context) {
        String systemId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringFog.decrypt("", ""));
        if (systemId != null) {
            return systemId;
        }
        AdLog.logErrorUnfiltered(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringFog.decrypt("", ""), 0);
        String storedId = sharedPreferences.getString(ID_KEY, null);
        if (!TextUtils.isEmpty(storedId)) {
            return storedId;
        }
        // No stored id yet: generate one and persist it
        String newId = UUID.randomUUID().toString();
        sharedPreferences.edit().putString(ID_KEY, newId).commit();
        return newId;
    }
}
