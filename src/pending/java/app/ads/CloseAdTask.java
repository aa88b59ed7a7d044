package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CloseAdTask extends BaseTask {
    public final CallContext owner;

    public CloseAdTask(CallContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.evaluator.scheduleReport(false);

        ContainsAdTask context = owner.context;
        if (context != null) {
            try {
                context.run();
            } catch (Exception e) {
                LogFormatter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false, false, true);
            }
        }
    }
}
