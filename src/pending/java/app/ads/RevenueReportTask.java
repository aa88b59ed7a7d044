package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class RevenueReportTask extends BaseTask {
    public final RevenueReporter owner;
    public final ISAdQualityCustomMediationRevenue revenue;

    public RevenueReportTask(RevenueReporter revenueReporter,
                      ISAdQualityCustomMediationRevenue iSAdQualityCustomMediationRevenue) {
        this.owner = revenueReporter;
        this.revenue = iSAdQualityCustomMediationRevenue;
    }

    @Override
    public final void execute() {
        RevenueReporter revenueReporter = this.owner;
        revenueReporter.events.send(StringFog.decrypt("", ""), Collections.singletonList(RevenueReporter.buildRevenueEvent(revenueReporter, this.revenue)));
    }
}
