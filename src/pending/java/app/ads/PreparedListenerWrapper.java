package app.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PreparedListenerWrapper extends ValueHolder implements MediaPlayer.OnPreparedListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final PlaybackListener handler;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener next, PlaybackListener handler) {
        super(next);
        this.handler = handler;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            handler.onPrepared(this, mp);
        } catch (Throwable e) {
            LogFormatter.log(TAG, StringFog.decrypt("", ""), e, false);
        }

        if (value != null) {
            ((MediaPlayer.OnPreparedListener) value).onPrepared(mp);
        }
    }
}
