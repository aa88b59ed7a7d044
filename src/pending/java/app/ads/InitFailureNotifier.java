package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Set;

public final class InitFailureNotifier extends BaseTask {
    public final Set listeners;
    public final ISAdQualityInitError error;
    public final String message;

    public InitFailureNotifier(Set set, ISAdQualityInitError iSAdQualityInitError, String str) {
        this.listeners = set;
        this.error = iSAdQualityInitError;
        this.message = str;
    }

    @Override
    public final void run() {
        Set set = this.listeners;
        for (ISAdQualityInitListener iSAdQualityInitListener : (Set<ISAdQualityInitListener>) set) {
            if (iSAdQualityInitListener != null) {
                iSAdQualityInitListener.adQualitySdkInitFailed(this.error, this.message);
            }
        }
        set.clear();
    }
}
