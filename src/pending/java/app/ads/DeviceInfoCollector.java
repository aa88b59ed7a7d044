/*
 * Builds a JSON snapshot of app, device, network, memory and session details. collectInfo starts
 * from a copy of the caller's object and adds fields to it; only the app key or user id and the
 * user agent are added outside the sessionInfo branch. Two static fields keep the last
 * received-bytes reading and its time across all instances, so each call can report a receive rate
 * since the previous call. collectStoredInfo runs collectInfo with session info on and SIM info
 * off, then adds an identifier read from SharedPreferences.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gathers device and application metadata.
 */
public class DeviceInfoCollector {

    /**
     * Log tag used when building the extras object at the end of collectInfo fails.
     */
    public static final String logTag = StringFog.decrypt("", "");

    /**
     * A value of -1 means no earlier reading exists yet; both fields are read and written only
     * while holding the DeviceInfoCollector class lock.
     */
    private static long lastRxBytes = -1;
    private static long lastRxMillis;

    public final Context context;
    public final SdkSettings config;
    public final long sessionStart;

    /**
     * Creates a new collector using the supplied context, settings, and session start.
     */
    public DeviceInfoCollector(Context context, SdkSettings config, long sessionStart) {
        this.context = context;
        this.config = config;
        this.sessionStart = sessionStart;
        new DeviceStateTracker(context);
    }

    /**
     * Collects device, application, network, and session information.
     */
    public JSONObject collectInfo(JSONObject json, boolean canAccessInstanceId, boolean sessionInfo, boolean simInfo) throws JSONException {
        // A null argument is treated as an empty object, so the copy below always has a source.
        if (json == null) {
            json = new JSONObject();
        }
        // All later puts target the object returned here, and that object is the method's result.
        json = JsonUtils.copyJson(json, false);

        // The app key wins when both values are set; the user id is added only when the app key is
        // empty or null.
        if (!TextUtils.isEmpty(config.appKey)) {
            json.put(StringFog.decrypt("", ""), config.appKey);
        } else if (!TextUtils.isEmpty(config.appUserId)) {
            json.put(StringFog.decrypt("", ""), config.appUserId);
        }

        String userAgent = config.userAgent;
        if (!TextUtils.isEmpty(userAgent)) {
            json.put(StringFog.decrypt("", ""), userAgent);
        }

        // When sessionInfo is false, the result holds at most the app key or user id and the user
        // agent.
        if (sessionInfo) {
            // A session start of zero or below is left out rather than sent.
            if (sessionStart > 0) {
                json.put(StringFog.decrypt("", ""), sessionStart);
            }
            json.put(StringFog.decrypt("", ""), config.debugMode);
            json.put(StringFog.decrypt("", ""), config.deviceIdType);
            String sdkVersion;
            // Only sdkVersion is read under the config lock; the other config fields are read
            // without it.
            synchronized (config) {
                sdkVersion = config.sdkVersion;
            }
            json.put(StringFog.decrypt("", ""), sdkVersion);
            json.put(StringFog.decrypt("", ""), config.enabled);
            // Raw time zone offset in hours
            json.put(StringFog.decrypt("", ""), Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);

            json.put(StringFog.decrypt("", ""), IronSourceAdQuality.getSDKVersion());

            // Probes two class names in turn: if the first loads, SDK_PRIMARY is used; otherwise
            // SDK_SECONDARY if the second loads; otherwise SDK_NONE.
            String sdkTypeAndVersion;
            try {
                Class.forName(StringFog.decrypt("", ""));
                sdkTypeAndVersion = AppVersions.SDK_PRIMARY;
            } catch (ClassNotFoundException ignored1) {
                try {
                    Class.forName(StringFog.decrypt("", ""));
                    sdkTypeAndVersion = AppVersions.SDK_SECONDARY;
                } catch (ClassNotFoundException ignored2) {
                    sdkTypeAndVersion = AppVersions.SDK_NONE;
                }
            }
            json.put(StringFog.decrypt("", ""), sdkTypeAndVersion);

            // The third put stores a fixed string from StringFog rather than a Build field.
            json.put(StringFog.decrypt("", ""), Build.MODEL);
            json.put(StringFog.decrypt("", ""), Build.MANUFACTURER);
            json.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            json.put(StringFog.decrypt("", ""), Build.VERSION.RELEASE);

            String appTag = AppVersions.LOG_TAG;
            String packageName = context.getPackageName();
            // Each package detail has its own try, so a failure in one is logged and the rest are
            // still added.
            try {
                json.put(AppVersions.KEY_PACKAGE_NAME, packageName);
            } catch (JSONException ae) {
                AdLog.logError(appTag, appTag, StringFog.decrypt("", ""), ae, null, false);
            }
            PackageManager packageManager = context.getPackageManager();
            try {
                // The installer name can be null, and org.json's put with a null value removes the
                // key instead of storing it.
                json.put(AppVersions.KEY_INSTALLER, packageManager.getInstallerPackageName(packageName));
            } catch (JSONException ae) {
                AdLog.logMessage(appTag, StringFog.decrypt("", "") + ae.getLocalizedMessage());
            }
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                // The version code is stored as a string, not a number.
                json.put(AppVersions.KEY_VERSION_CODE, Integer.toString(packageInfo.versionCode));
                json.put(AppVersions.KEY_VERSION_NAME, packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException ae) {
                StringBuilder builder = new StringBuilder();
                StringSupport.appendDecrypted("", "", packageName, builder);
                AdLog.logMessage(appTag, builder.append(StringFog.decrypt("", "")).append(ae.getLocalizedMessage()).toString());
            } catch (JSONException ae) {
                AdLog.logMessage(appTag, StringFog.decrypt("", "") + ae.getLocalizedMessage());
            }
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                json.put(AppVersions.KEY_APP_NAME, packageManager.getApplicationLabel(applicationInfo).toString());
            } catch (PackageManager.NameNotFoundException ae) {
                StringBuilder builder = new StringBuilder();
                StringSupport.appendDecrypted("", "", packageName, builder);
                AdLog.logMessage(appTag, builder.append(StringFog.decrypt("", "")).append(ae.getLocalizedMessage()).toString());
            } catch (JSONException ae) {
                AdLog.logMessage(appTag, StringFog.decrypt("", "") + ae.getLocalizedMessage());
            }

            try {
                // Device details are merged only when the checked permission is granted; any
                // Throwable is logged and the remaining fields are still collected.
                if (context.checkCallingOrSelfPermission(StringFog.decrypt("", "")) == PackageManager.PERMISSION_GRANTED) {
                    JsonUtils.mergeJson(json, DeviceKeys.readDeviceDetails(context), false);
                }
            } catch (Throwable ae) {
                AdLog.logError(DeviceKeys.LOG_TAG, DeviceKeys.LOG_TAG, StringFog.decrypt("", ""), ae, null, false);
            }

            try {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""));
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFog.decrypt("", ""));
                // Only the mobile network is queried: its state is recorded whenever info exists,
                // operator and type details only when it is CONNECTED, and SIM details only if
                // simInfo is also true.
                NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (info != null) {
                    json.put(DeviceKeys.KEY_NETWORK_STATE, info.getState());
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        json.put(DeviceKeys.KEY_NETWORK_TYPE, info.getType());
                        json.put(DeviceKeys.KEY_NETWORK_TYPE_NAME, info.getTypeName());
                        json.put(DeviceKeys.KEY_NETWORK_SUBTYPE, info.getSubtype());
                        json.put(DeviceKeys.KEY_NETWORK_SUBTYPE_NAME, info.getSubtypeName());
                        json.put(DeviceKeys.KEY_OPERATOR, manager.getNetworkOperator());
                        json.put(DeviceKeys.KEY_OPERATOR_NAME, manager.getNetworkOperatorName());
                        json.put(DeviceKeys.KEY_COUNTRY_ISO, manager.getNetworkCountryIso());
                        if (simInfo) {
                            json.put(DeviceKeys.KEY_SIM_OPERATOR, manager.getSimOperator());
                            json.put(DeviceKeys.KEY_SIM_OPERATOR_NAME, manager.getSimOperatorName());
                        }
                    }
                }
            } catch (Throwable ae) {
                AdLog.logError(DeviceKeys.LOG_TAG, DeviceKeys.LOG_TAG, StringFog.decrypt("", ""), ae, null, false);
            }

            JSONObject deviceInfo;
            // The cached device info is read under the DeviceKeys class lock, then copied before
            // merging into the result.
            synchronized (DeviceKeys.class) {
                deviceInfo = DeviceKeys.CACHED_INFO;
            }
            deviceInfo = JsonUtils.copyJson(deviceInfo, false);
            JsonUtils.mergeJson(json, deviceInfo, false);

            try {
                // TrafficStats returns -1 when the device does not support the counter, in which
                // case neither rate nor byte total is added.
                long afterTotal = TrafficStats.getTotalRxBytes();
                long afterMillis = System.currentTimeMillis();
                if (afterTotal != -1) {
                    long beforeTotal;
                    long beforeMillis;
                    // Swapping the old and new readings in one locked block gives each concurrent
                    // caller a matching before/after pair.
                    synchronized (DeviceInfoCollector.class) {
                        beforeTotal = lastRxBytes;
                        beforeMillis = lastRxMillis;
                        lastRxBytes = afterTotal;
                        lastRxMillis = afterMillis;
                    }
                    // The first call only stores a baseline. The time check prevents division by
                    // zero. Example: 1,000,000 bytes at 10,000 ms, then 1,500,000 at 12,000 ms
                    // gives 1000 / 2000 × 500,000 = 250,000 bytes per second.
                    if (beforeTotal != -1 && afterMillis > beforeMillis) {
                        int rate = Math.round(1000f / (afterMillis - beforeMillis) * (afterTotal - beforeTotal));
                        json.put(DeviceKeys.KEY_RX_RATE, rate);
                    }
                    json.put(DeviceKeys.KEY_RX_BYTES, afterTotal);
                }
            } catch (Throwable ae) {
                AdLog.logError(DeviceKeys.LOG_TAG, DeviceKeys.LOG_TAG, StringFog.decrypt("", ""), ae, null, false);
            }

            // Records the caller's flag as given; the method does not check it.
            json.put(StringFog.decrypt("", ""), canAccessInstanceId);

            try {
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                ActivityManager actManager = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
                actManager.getMemoryInfo(memInfo);

                // Dividing by 0x100000 (1,048,576) gives whole mebibytes with truncation, so
                // 3,221,225,472 bytes becomes 3072.
                json.put(DeviceKeys.KEY_AVAIL_MEM, memInfo.availMem / 0x100000L);
                json.put(DeviceKeys.KEY_THRESHOLD, memInfo.threshold / 0x100000L);
                // The low-memory flag is added only when true, so its absence means false.
                if (memInfo.lowMemory) {
                    json.put(DeviceKeys.KEY_LOW_MEMORY, memInfo.lowMemory);
                }
                json.put(DeviceKeys.KEY_TOTAL_MEM, memInfo.totalMem / 0x100000L);
            } catch (Throwable ae) {
                AdLog.logErrorUnfiltered(DeviceKeys.LOG_TAG, StringFog.decrypt("", "") + ae.getLocalizedMessage());
            }

            try {
                // A copy of the device state is nested under its own key; a JSONException leaves
                // that key out without logging.
                JSONObject devState = JsonUtils.copyJson(DeviceKeys.getDeviceState(), false);
                json.put(DeviceKeys.KEY_DEVICE_STATE, devState);
            } catch (JSONException ignored) {
            }

            try {
                // Two keys are removed from a new object built from config.extras, and the result
                // is nested only if any entries remain.
                JSONObject ext = new JSONObject(config.extras);
                ext.remove(StringFog.decrypt("", ""));
                ext.remove(StringFog.decrypt("", ""));
                if (ext.length() > 0) {
                    json.putOpt(StringFog.decrypt("", ""), ext);
                }
            } catch (Exception ae) {
                AdLog.logError(logTag, logTag, StringFog.decrypt("", ""), ae, null, false);
            }
        }

        // The returned object is always non-null, even when sessionInfo is false and nothing was
        // added.
        return json;
    }

    /**
     * Collects session information and adds the stored identifier when present.
     */
    public final JSONObject collectStoredInfo(boolean canAccessInstanceId) throws JSONException {
        // Always passes a fresh object with sessionInfo true and simInfo false, so SIM operator
        // fields are never part of this result.
        JSONObject info = collectInfo(new JSONObject(), canAccessInstanceId, true, false);

        try {
            // The identifier comes from private preferences; a missing or empty value is skipped,
            // and any Throwable is logged rather than thrown, so the collected info is still
            // returned.
            SharedPreferences prefs = context.getSharedPreferences(AdConstants.KEY_SECONDARY, Context.MODE_PRIVATE);

            String id = prefs.getString(AdConstants.KEY_TERTIARY, null);
            if (!TextUtils.isEmpty(id)) {
                info.put(StringFog.decrypt("", ""), id);
            }
        } catch (Throwable ae) {
            AdLog.logError(AdConstants.KEY_PRIMARY, AdConstants.KEY_PRIMARY, StringFog.decrypt("", ""), ae, null, false);
        }

        return info;
    }
}
