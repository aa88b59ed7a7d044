/*
 * Wraps a listener so each media event is handed, with its delegate and player, to a
 * PlaybackStartTask posted through TaskRunner.
 */
package app.ads;

import android.media.MediaPlayer;

public final class MediaPlayerCallbackWrapper implements MediaPlayerListener {
   /**
    * Set once in the constructor and never reassigned.
    */
   public final MediaPlayerListener listener;

   public MediaPlayerCallbackWrapper(MediaPlayerListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onMediaEvent(SeekCompleteDelegate delegate, MediaPlayer player) {
      TaskRunner.post(new PlaybackStartTask(this, delegate, player));
   }
}
