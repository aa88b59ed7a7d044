package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public abstract class BaseErrorReport {
    public final ArrayList items = new ArrayList();
    public final String tag;
    public final String value;

    public BaseErrorReport(String str, String str2) {
        this.tag = str;
        this.value = str2;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.items.toString().replace(StringFog.decrypt("", ""), StringFog.decrypt("", "")).replace(StringFog.decrypt("", ""), "").replace(StringFog.decrypt("", ""), "");
    }
}
