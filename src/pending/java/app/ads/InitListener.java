package app.ads;

import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitListener implements ISAdQualityInitListener {
    public final SessionManager owner;

    public InitListener(SessionManager sessionManager) {
        this.owner = sessionManager;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
    public final void adQualitySdkInitFailed(ISAdQualityInitError iSAdQualityInitError, String str) {
        InitReporter reporter = this.owner.engine.initReporter;
        reporter.notifyFailure(reporter.listener, iSAdQualityInitError, str);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
    public final void adQualitySdkInitSuccess() {
        InitReporter reporter = this.owner.engine.initReporter;
        if (reporter.reportEnabled) {
            String event = StringFog.decrypt("", "");
            JSONObject data = new JSONObject();
            try {
                String key = StringFog.decrypt("", "");
                long startTime;
                synchronized (reporter) {
                    startTime = reporter.initStartTime;
                }
                if (startTime > 0L) {
                    String name = SdkConstants.NAME;
                    data.put(key, SystemClock.elapsedRealtime() - startTime);
                }
            } catch (JSONException ignored) {
            }
            // the success event is sent only once
            if (reporter.reported.compareAndSet(false, true)) {
                TaskRunner.submit(new InitEventTask(reporter, event, data));
            }
        }
        TaskRunner.dispatch(new InitCompleteTask(reporter));
    }
}
