package app.ads;

import android.media.MediaPlayer;

public final class IntentEffect extends BaseTask {
    public final PlayerReadyForwarder owner;
    public final PreparedListenerWrapper listener;
    public final MediaPlayer player;

    public IntentEffect(PlayerReadyForwarder owner,
                        PreparedListenerWrapper listener,
                        MediaPlayer player) {
        super();
        this.owner = owner;
        this.listener = listener;
        this.player = player;
    }

    @Override
    public final void run() {
        owner.delegate.onPrepared(listener, player);
    }
}
