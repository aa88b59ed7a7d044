package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ErrorReportTask extends BaseTask {
    public final AdCallback2 logger;
    public final AdResult source;

    public ErrorReportTask(AdResult adResult, AdCallback2 adCallback2) {
        this.source = adResult;
        this.logger = adCallback2;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        AdResult adResult = this.source;
        int i = adResult != null ? adResult.status.code : -1;
        this.logger.onError(this.source, StringFog.decrypt("", "") + i);
    }
}
