package app.ads;

import android.media.MediaPlayer;

public final class PlayerReadyForwarder implements PlaybackListener {
    public final PlaybackListener delegate;

    public PlayerReadyForwarder(PlaybackListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer) {
        PlayerReadyTask task = new PlayerReadyTask(this, wrapper, mediaPlayer);
        TaskRunner.post(task);
    }
}
