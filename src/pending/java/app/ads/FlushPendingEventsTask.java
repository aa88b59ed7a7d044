package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class FlushPendingEventsTask extends BaseTask {

    public final RevenueHost owner;

    public FlushPendingEventsTask(RevenueHost host) {
        this.owner = host;
    }

    @Override
    public final void run() {
        RevenueHost host = this.owner;

        boolean fg = host.reporter.active;
        if (fg) {
            ConfigLock configLock = host.reporter.configLock;
            String key = StringFog.decrypt(
                    "",
                    ""
            );
            ArrayList<Object> emptyList = new ArrayList<>();
            configLock.send(key, emptyList);

            host.reporter.active = false;
        }
    }
}
