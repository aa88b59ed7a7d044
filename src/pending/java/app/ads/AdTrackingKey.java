package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class AdTrackingKey {
    public static final String separator = StringFog.decrypt("", "");
    public static final String formatTag;
    public final String primaryId;
    public final String secondaryId;
    public final String tertiaryId;
    public String extraInfo;
    public boolean includeFlag;
    public boolean includeSession;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        formatTag = StringFog.decrypt("", "");
    }

    public AdTrackingKey(String primaryId, String secondaryId, String tertiaryId, String baseTag) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
        this.extraInfo = baseTag;
        this.includeSession = true;
        this.includeFlag = true;
    }

    public final String getSessionPrefix() {
        String epoch = StringFog.decrypt("", "");
        if (includeSession) {
            SettingsStore store = InstanceRegistry.getInstance();
            JSONObject values;
            synchronized (store) {
                values = store.values;
            }
            String sessionLabel = values.optString(store.DEFAULT_VALUE);
            if (!TextUtils.isEmpty(sessionLabel)) {
                StringBuilder sb = StringHelper.StringBuilderFactory.create(epoch).append(separator).append(sessionLabel);
                return LogFormatter.finish(sb, "", "");
            }
        }
        return epoch;
    }

    public String buildKey() {
        String primary = StringFog.decrypt("", "");
        String secondary = StringFog.decrypt("", "");
        String tag = StringFog.decrypt("", "");
        String suffix = StringFog.decrypt("", "");
        return StringHelper.StringBuilderFactory.create(getSessionPrefix()).append(primaryId).append(primary).append(secondaryId).append(secondary).append(formatTag).append(tag).append(tertiaryId).append(suffix).append(extraInfo).toString();
    }

    public final String buildKeyWith(String extraTag) {
        StringBuilder sb = StringHelper.StringBuilderFactory.create(getSessionPrefix());
        sb.append(primaryId);
        sb.append(StringFog.decrypt("", ""));
        sb.append(formatTag);
        LogFormatter.appendEntry("", "", extraTag, sb);
        sb.append(StringFog.decrypt("", ""));
        sb.append(secondaryId);
        LogFormatter.appendEntry("", "", formatTag, sb);
        return sb.append(StringFog.decrypt("", ""))
                .append(tertiaryId)
                .append(StringFog.decrypt("", ""))
                .append(extraInfo)
                .toString();
    }
}
