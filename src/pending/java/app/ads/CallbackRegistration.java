package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class CallbackRegistration {
    public RegistrationCallback callback;
    public final ActivityLifecycleListener2 owner;
    public boolean registered = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public CallbackRegistration(ActivityLifecycleListener2 owner) {
        this.owner = owner;
        this.callback = new RegistrationCallback(this);
        LifecycleBase lifecycleBase = LifecycleBase.getInstance();
        RegistrationCallback registrationCallback = this.callback;
        synchronized (lifecycleBase) {
            lifecycleBase.callbacks.add(registrationCallback);
        }
    }

    public final void unregister() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.callback != null) {
            LifecycleBase lifecycleBase = LifecycleBase.getInstance();
            RegistrationCallback registrationCallback = this.callback;
            synchronized (lifecycleBase) {
                lifecycleBase.callbacks.remove(registrationCallback);
            }
            this.callback = null;
        }
    }
}
