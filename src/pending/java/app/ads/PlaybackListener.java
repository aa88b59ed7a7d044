package app.ads;

import android.media.MediaPlayer;

public interface PlaybackListener {

    void onPrepared(PreparedListenerWrapper mp, MediaPlayer player);
}
