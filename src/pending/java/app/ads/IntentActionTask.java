package app.ads;

import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IntentActionTask extends BaseTask {
    public final ConnectivityReceiver receiver;
    public final Intent intent;
    public final Context context;

    public IntentActionTask(ConnectivityReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            if (intent.getAction().equals(StringFog.decrypt("", ""))) {
                SdkLog.logDebugForced(ConnectivityReceiver.TAG, StringFog.decrypt("", ""));

                if (intent.getBooleanExtra(StringFog.decrypt("", ""), false)) {
                    SdkLog.logDebugForced(ConnectivityReceiver.TAG, StringFog.decrypt("", ""));
                    TaskRunner.execute(new ReleaseTask(this));
                } else if (ConnectivityReceiver.isNetworkAvailable(receiver, context)) {
                    TaskRunner.execute(new PendingCanceller(this));
                } else {
                    TaskRunner.execute(new FallbackTask(this));
                }
            }
        } catch (Exception e) {
            LogHelper.logError(ConnectivityReceiver.TAG, StringFog.decrypt("", ""), e, false);
        }
    }
}
