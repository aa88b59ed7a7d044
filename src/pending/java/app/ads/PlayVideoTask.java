package app.ads;

import android.media.MediaPlayer;

public final class PlayVideoTask extends BaseTask {
    public final MediaAdapter adapter;
    public final MediaHost host;
    public final int height;
    public final MediaPlayer player;
    public final int width;

    public PlayVideoTask(MediaHost host, MediaAdapter adapter, MediaPlayer player, int width, int height) {
        this.host = host;
        this.adapter = adapter;
        this.player = player;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        MediaErrorListener listener = this.host.listener;
        MediaAdapter source = this.adapter;
        MediaPlayer mp = this.player;
        int w = this.width;
        int h = this.height;
        listener.onError(source, mp, w, h);
    }
}
