package app.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTouchHandler implements TouchInterceptor {
    
    public final AdBridgeFunctions host;
    public final TemplateNode dispatcher;
    public final Scope request;
    public final Environment2 config;
    public final List interceptors;

    public ViewTouchHandler(AdBridgeFunctions host, TemplateNode dispatcher,
                            Scope request, Environment2 config, List interceptors) {
        this.host = host;
        this.dispatcher = dispatcher;
        this.request = request;
        this.config = config;
        this.interceptors = interceptors;
    }

    @Override
    public final boolean onTouch(GestureTarget target, View view, MotionEvent event) {
        List concatArgs = AdBridgeFunctions.concatArgs(
                host, interceptors, new Object[]{this, target, view, event});
        TemplateNode dispatcher = this.dispatcher;
        dispatcher.getClass();
        ContentProducer result = dispatcher.invoke(
                request, request.node, this.config, concatArgs);
        return result.toBoolean();
    }
}
