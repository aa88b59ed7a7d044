package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class ParameterizedUrlBase extends AdTrackingKey {
    public ParameterizedUrlBase(final String str, final String str2) {
        super(str, StringFog.decrypt("", ""), str2, StringFog.decrypt("", ""));
    }

    public ParameterizedUrlBase withName(final String category) {
        final ParameterizedUrlBase parameterizedUrlBase = new ParameterizedUrlBase(this.primaryId, category);
        parameterizedUrlBase.includeSession = this.includeSession;
        parameterizedUrlBase.includeFlag = this.includeFlag;
        return parameterizedUrlBase;
    }
}
