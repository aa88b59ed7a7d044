package app.ads;

import java.util.ArrayList;

public final class ListenerClearTask extends BaseTask {
    public ListenerClearTask(ConfigLock state) {
        this.state = state;
    }

    @Override
    public final void release() {
        // Work on a copy so observers may change the list while being released.
        final ArrayList tracking;
        if (state.trackingOfObservers != null) {
            tracking = new ArrayList<>(state.trackingOfObservers);
        } else {
            tracking = new ArrayList<>();
        }
        for (final Object observer: tracking) {
            ((AdSessionManager) observer).release();
        }
        final ArrayList tbo;
        synchronized (state) {
            tbo = state.trackingOfObservers;
        }
        if (tbo != null) {
            tbo.clear();
        }
        state.trackingOfObservers = null;
        state.bannerManager = null;
    }

    public final ConfigLock state;
}
