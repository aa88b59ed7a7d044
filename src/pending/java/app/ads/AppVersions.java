package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AppVersions {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String VALUE_B = StringFog.decrypt("", "");
    public static final String VALUE_C = StringFog.decrypt("", "");
    public static final String VALUE_D = StringFog.decrypt("", "");
    public static final String VALUE_E = StringFog.decrypt("", "");
    public static final String VALUE_F = StringFog.decrypt("", "");
    public static final String VALUE_G = StringFog.decrypt("", "");
    public static final String VALUE_H = StringFog.decrypt("", "");
    public static final String VALUE_I = StringFog.decrypt("", "");

    public static String getAppVersionName(Context context) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            LogFormatter.formatInto("", "", packageName, sb);
            sb.append(StringFog.decrypt("", ""));
            sb.append(e.getLocalizedMessage());
            String msg = sb.toString();
            AdLog.logDebugUnfiltered(LOG_TAG, msg);
            return null;
        }
    }
}
