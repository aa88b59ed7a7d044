package app.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public final class ViewEventDispatcher extends ActivityCallbackAdapter {

    public final ActivityCallbackAdapter delegate;
    public final ActivityCallbackAdapter eventDelegate;

    public ViewEventDispatcher(Environment2 env,
                               ActivityCallbackAdapter delegate,
                               ActivityCallbackAdapter eventDelegate) {
        super();
        this.delegate = delegate;
        this.eventDelegate = eventDelegate;
    }

    @Override
    public final void onPress(JSONObject payload, View view, Activity activity) {
        delegate.onPress(payload, view, activity);
        TaskRunner.runOffMain(
                new AttachEvent(eventDelegate, payload, view, activity));
    }

    @Override
    public final void onLongPress(JSONObject payload, View view, Activity activity) {
        delegate.onLongPress(payload, view, activity);
        TaskRunner.runOffMain(
                new KeyEventDispatchRunnable(
                        eventDelegate, payload, view, activity));
    }

    @Override
    public final void onOpen(JSONObject payload, View view,
                       Activity activity) {
        delegate.onOpen(payload, view, activity);
        TaskRunner.runOffMain(
                new ViewKeyTask(
                        eventDelegate, payload, view, activity));
    }

    @Override
    public final void onHide(JSONObject payload, View view, Activity activity) {
        delegate.onHide(payload, view, activity);
        TaskRunner.runOffMain(
                new KeyEventTask2(
                        eventDelegate, payload, view, activity));
    }

    @Override
    public final void onPressWithListener(JSONObject payload, View view,
                                    AdMetadata listener, Activity activity) {
        delegate.onPressWithListener(payload, view, listener, activity);
        TaskRunner.runOffMain(
                new KeyEventWithMenuTask(
                        eventDelegate, payload, view, listener, activity));
    }

    @Override
    public final void onCancel(JSONObject payload, View view, Activity activity) {
        delegate.onCancel(payload, view, activity);
        TaskRunner.runOffMain(
                new KeyEventTask(
                        eventDelegate, payload, view, activity));
    }

    @Override
    public final void onPressWithHandler(JSONObject payload, View view,
                                   WebViewBridgeHandler webViewBridgeHandler,
                                   Activity activity) {
        delegate.onPressWithHandler(payload, view,
                webViewBridgeHandler, activity);
        TaskRunner.runOffMain(
                new KeyEventTask3(eventDelegate, payload, view,
                        webViewBridgeHandler, activity));
    }

    @Override
    public final void onDismissWithListener(JSONObject payload, View view,
                                      AdMetadata listener, Activity activity) {
        delegate.onDismissWithListener(payload, view, listener, activity);
        TaskRunner.runOffMain(
                new DispatchKeyTask(eventDelegate, payload, view, listener, activity));
    }
}
