package app.ads;

import android.media.MediaPlayer;

public final class MediaPlayerTask extends BaseTask {
   public final AsyncPlaybackForwarder player;
   public final MediaCompletionWrapper listener;
   public final MediaPlayer mediaPlayer;

   public MediaPlayerTask(AsyncPlaybackForwarder player, MediaCompletionWrapper listener, MediaPlayer mediaPlayer) {
      this.player = player;
      this.listener = listener;
      this.mediaPlayer = mediaPlayer;
   }

   @Override
   public final void run() {
      this.player.delegate.onPlaybackEvent(this.listener, this.mediaPlayer);
   }
}
