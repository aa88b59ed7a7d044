package app.ads;

import android.media.MediaPlayer;

import java.util.List;

public final class MediaEventDispatcher implements PlaybackListener2 {
    public final TemplateNode handler;
    public final AdRequest2 adUnit;
    public final AdConfig4 config;
    public final List listeners;
    public final AdBridgeFunctions owner;

    public MediaEventDispatcher(AdBridgeFunctions adBridgeFunctions, TemplateNode templateNode, AdRequest2 adRequest2, AdConfig4 adConfig4, List list) {
        this.owner = adBridgeFunctions;
        this.handler = templateNode;
        this.adUnit = adRequest2;
        this.config = adConfig4;
        this.listeners = list;
    }

    @Override
    public final void onPrepared(MediaCompletionWrapper mediaCompletionWrapper, MediaPlayer mediaPlayer) {
        this.handler.invoke(this.adUnit, this.adUnit.root, this.config, AdBridgeFunctions.concatArgs(this.owner, this.listeners, new Object[]{this, mediaCompletionWrapper, mediaPlayer}));
    }
}
