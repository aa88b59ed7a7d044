package app.ads;

import android.media.MediaPlayer;

public final class AsyncPlaybackForwarder implements PlaybackListener2 {
    public final PlaybackListener2 delegate;

    public AsyncPlaybackForwarder(PlaybackListener2 playbackListener2) {
        this.delegate = playbackListener2;
    }

    @Override // app.ads.PlaybackListener2
    public final void onPlaybackEvent(ImportedPublicationResult importedPublicationResult, MediaPlayer mediaPlayer) {
        TaskRunner.execute(new MediaPlayerTask(this, importedPublicationResult, mediaPlayer));
    }
}
