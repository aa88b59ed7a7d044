/*
 * BaseTask that, when run, forwards a media event to the owner's listener with the stored
 * SeekCompleteDelegate and MediaPlayer. All three references are fixed at construction, so the
 * task can be queued and run later.
 */
package app.ads;

import android.media.MediaPlayer;

public final class PlaybackStartTask extends BaseTask {
    public final MediaPlayerCallbackWrapper owner;
    public final SeekCompleteDelegate listener;
    public final MediaPlayer player;

    public PlaybackStartTask(MediaPlayerCallbackWrapper mediaPlayerCallbackWrapper,
                      SeekCompleteDelegate seekCompleteDelegate,
                      MediaPlayer mediaPlayer) {
        this.owner = mediaPlayerCallbackWrapper;
        this.listener = seekCompleteDelegate;
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        // run delegates to execute, so the same forwarding can also be called directly.
        execute();
    }

    public final void execute() {
        // owner.listener is read when execute runs, not at construction.
        this.owner.listener.onMediaEvent(this.listener, this.player);
    }
}
