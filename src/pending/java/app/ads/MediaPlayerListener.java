package app.ads;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
   void onMediaEvent(SeekCompleteDelegate delegate, MediaPlayer player);
}
