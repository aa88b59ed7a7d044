package app.ads;

import android.media.MediaPlayer;

public interface MediaErrorListener {
    boolean onError(MediaHost player, MediaPlayer mp, int what, int reason);
}
