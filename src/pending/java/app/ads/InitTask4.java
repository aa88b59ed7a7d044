package app.ads;

import android.content.Context;

import java.util.LinkedHashMap;

/* Task: runs the manager's initialization with the owner's context and inputs */
public final class InitTask4 extends BaseTask {

    public final ConsentOwner state;

    public InitTask4(ConsentOwner state) {
        this.state = state;
    }

    @Override
    public final void run() {
        ConsentOwner consentOwner = state;
        ConfigLock configLock = consentOwner.manager;
        Context ctx = consentOwner.context;
        LinkedHashMap inputMap = consentOwner.map;
        FinalizeTask finalizeTask = consentOwner.finalizeTask;
        String str = ConfigLock.value;
        configLock.initAll(ctx, inputMap, finalizeTask);
    }
}
