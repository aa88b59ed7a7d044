package app.ads;

import android.media.MediaPlayer;

import java.util.List;

public final class  PlayerErrorHandler implements MediaErrorListener {
    public final AdBridgeFunctions group;
    public final TemplateNode owner;
    public final Scope adUnit;
    public final Environment2 params;
    public final List arguments;

    public PlayerErrorHandler(AdBridgeFunctions group,
                               TemplateNode owner, Scope adUnit,
                               Environment2 params, List arguments) {
        this.group = group;
        this.owner = owner;
        this.adUnit = adUnit;
        this.params = params;
        this.arguments = arguments;
    }

    @Override
    public final boolean onError(ErrorListenerDelegate delegate, MediaPlayer mp, int i, int i2) {
        List args = AdBridgeFunctions.concatArgs(this.group, this.arguments,
                new Object[]{this, delegate, mp, Integer.valueOf(i), Integer.valueOf(i2) });
        TemplateNode action = this.owner;
        action.getClass();
        Scope context = this.adUnit;
        return action.invoke(context, context.receiver, this.params, args).asBoolean();
    }
}
