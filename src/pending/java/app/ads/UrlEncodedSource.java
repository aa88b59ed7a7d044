package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class UrlEncodedSource extends BaseWrapper {
    public UrlEncodedSource(String src) {
        super(ReaderAction.normalize(src));
    }

    @Override
    public final String toString() {
        return StringHelper.finish(new StringBuilder()
                        .append(StringFog.decrypt("", ""))
                        .append(super.toString()
                                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))),
                "", "");
    }
}
