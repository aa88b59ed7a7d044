package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConsentUpdater implements Completable {

    public final SessionManager session;
    public final String key;

    public ConsentUpdater(SessionManager sessionManager, String string) {
        this.session = sessionManager;
        this.key = string;
    }

    @Override
    public final void complete() {
        RemoteConfig remoteConfig = InstanceRegistry.getInstance();
        String key = StringFog.decrypt("", "");
        VersionRule versionRule;

        if (key != null) {
            versionRule = (VersionRule) remoteConfig.getBiddingMap().get(key);
        } else {
            remoteConfig.getClass();
            versionRule = null;
        }
        if (versionRule != null) {
            String key2 = this.key;

            if (versionRule.matches(key2)) {
                AdTracker adTracker = this.session.tracker;
                String lockUi = AdTracker.TAG;
                adTracker.setLocked(true);
            }
        }
    }

}
