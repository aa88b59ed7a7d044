/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so each seek completion first notifies a
 * MediaPlayerListener and then reaches the wrapped listener. The wrapped listener is passed to
 * ValueHolder and read back from its value field.
 */
package app.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class  SeekCompleteDelegate extends ValueHolder implements MediaPlayer.OnSeekCompleteListener {
    /**
     * Logging tag used when the callback throws.
     */
    public static final String TAG = StringFog.decrypt("", "");
    public final MediaPlayerListener callback;

    public SeekCompleteDelegate(MediaPlayer.OnSeekCompleteListener seekListener,
                                MediaPlayerListener callback) {
        super(seekListener);
        this.callback = callback;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mp) {
        // Any Throwable from the callback is logged and swallowed, so the wrapped listener still
        // receives the event.
        try {
            this.callback.onMediaEvent(this, mp);
        } catch (Throwable th) {
            LogFormatter.logError(TAG, StringFog.decrypt("", ""), th, false);
        }
        MediaPlayer.OnSeekCompleteListener target = (MediaPlayer.OnSeekCompleteListener) this.value;
        // The wrapped listener may be null, and then only the callback sees the event.
        if (target != null) {
            target.onSeekComplete(mp);
        }
    }
}
