package app.ads;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackEventForwarder implements PlaybackListener {
    public final AdBridgeFunctions pipeline;
    public final TemplateNode sink;
    public final Scope context;
    public final Environment2 source;
    public final List listeners;

    public PlaybackEventForwarder(AdBridgeFunctions adBridgeFunctions, TemplateNode templateNode, Scope scope, Environment2 environment2, List list) {
        this.pipeline = adBridgeFunctions;
        this.sink = templateNode;
        this.context = scope;
        this.source = environment2;
        this.listeners = list;
    }

    @Override // app.ads.PlaybackListener
    public final void onPrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
        List list = this.listeners;
        Object[] args = {this, preparedListenerWrapper, mediaPlayer};
        ArrayList argsList = AdBridgeFunctions.concatArgs(this.pipeline, list, args);
        TemplateNode templateNode = this.sink;
        templateNode.getClass();
        Scope scope = this.context;
        Scope parentScope = scope.parent;
        templateNode.invoke(scope, parentScope, this.source, argsList);
    }
}
