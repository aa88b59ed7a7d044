package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class VersionRule {

    public static final String TAG = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static final String KEY_ANY = StringFog.decrypt("", "");
    public static final String KEY_GE = StringFog.decrypt("", "");
    public static final String KEY_LT = StringFog.decrypt("", "");

    public final VersionMatchMode mode;
    public final List<String> versions;
    public final String value;

    public VersionRule(JSONObject json) {
        String mode = json.optString(StringFog.decrypt("", ""));

        VersionMatchMode matchMode;
        if (mode.equals(KEY_ANY)) {
            matchMode = VersionMatchMode.ANY;
        } else if (mode.equals(KEY_GE)) {
            matchMode = VersionMatchMode.GREATER_OR_EQUAL;
        } else if (mode.equals(KEY_LT)) {
            matchMode = VersionMatchMode.LESS_THAN;
        } else {
            matchMode = VersionMatchMode.CONTAINS;
        }
        this.mode = matchMode;

        String versions = json.optString(StringFog.decrypt("", ""));
        this.versions = !TextUtils.isEmpty(versions) ? Arrays.asList(versions.split(StringFog.decrypt("", ""))) : new ArrayList<String>();

        String value = json.optString(StringFog.decrypt("", ""));
        if (TextUtils.isEmpty(value) || value.equals(StringFog.decrypt("", ""))) {
            value = null;
        }
        this.value = value;
    }

    public final boolean matches(String version) {
        try {
            return dispatchMode(version);
        } catch (Exception e) {
            LogFormatter.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
        return false;
    }

    private boolean dispatchMode(String version) {
        int mode = this.mode.ordinal();
        if (mode == 0) {
            return true;
        } else if (mode == 1) {
            return versions.size() > 0 && LogFormatter.compareVersions(version, versions.get(0)) >= 0;
        } else if (mode == 2) {
            return versions.size() > 0 && LogFormatter.compareVersions(version, versions.get(0)) < 0;
        } else if (mode == 3) {
            return versions.contains(version);
        } else {
            return false;
        }
    }
}
