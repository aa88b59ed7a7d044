package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.util.Collections;

public final class CustomRevenueTask extends BaseTask {

    public final RevenueReporter owner;
    public final ISAdQualityCustomMediationRevenue revenue;

    public CustomRevenueTask(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        this.owner = reporter;
        this.revenue = revenue;
    }

    @Override
    public final void run() {
        this.owner.configLock.send(
                com.ironsource.adqualitysdk.sdk.StringFog.decrypt(
                        "",
                        ""
                ),
                Collections.singletonList(
                        RevenueReporter.buildRevenueEntry(this.owner, this.revenue)
                )
        );

        this.owner.active = true;
    }
}
