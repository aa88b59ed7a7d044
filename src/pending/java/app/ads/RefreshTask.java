package app.ads;

import android.content.Context;

import java.util.LinkedHashMap;

public final class RefreshTask extends BaseTask {

    public final ConsentCheckTask parent;

    public RefreshTask(ConsentCheckTask consentCheckTask) {
        this.parent = consentCheckTask;
    }

    @Override
    public final void execute() {
        ConsentOwner consentManager = parent.owner;
        ConfigLock lockOwner = consentManager.configLock;
        Context context = consentManager.context;
        String adId = ConfigLock.TAG;
        LinkedHashMap adMap = consentManager.adMap;
        FinalizeTask finalizeTask = consentManager.finalizeTask;

        lockOwner.initialize(context, adMap, finalizeTask);
    }

}
