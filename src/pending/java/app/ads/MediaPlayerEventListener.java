package app.ads;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class MediaPlayerEventListener implements MediaPlayerListener {

    public final AdBridgeFunctions owner;
    public final TemplateNode dispatcher;
    public final AdRequest2 adSession;
    public final AdConfig4 adContext;
    public final List handlers;

    public MediaPlayerEventListener(final AdBridgeFunctions owner, final TemplateNode dispatcher,
                                    final AdRequest2 adSession, final AdConfig4 adContext,
                                    final List handlers)
    {
        this.owner = owner;
        this.dispatcher = dispatcher;
        this.adSession = adSession;
        this.adContext = adContext;
        this.handlers = handlers;
    }

    @Override
    final public void onMediaEvent(final SeekCompleteDelegate event, final MediaPlayer player) {
        final ArrayList args = AdBridgeFunctions.concatArgs(owner, handlers, new Object[]{this, event, player});
        final TemplateNode dispatcher = this.dispatcher;
        dispatcher.invoke(
                adSession,
                adSession.root,
                adContext,
                args);
    }
}
