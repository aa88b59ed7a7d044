package app.ads;

import android.media.MediaPlayer;

public interface PlaybackListener2 {
    void onPrepared(MediaCompletionWrapper sampleCallbackWrapper, MediaPlayer mediaPlayer);
}
