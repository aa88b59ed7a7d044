package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProxyCallHandler {
    public final AdBridgeFunctions owner;
    public final String tag;
    public final boolean wrapInList;
    public final AdConfig4 hub;

    public ProxyCallHandler(AdBridgeFunctions owner, String tag, boolean wrapInList, AdConfig4 host) {
        this.owner = owner;
        this.tag = tag;
        this.wrapInList = wrapInList;
        this.hub = host;
    }

    public final void invoke(Object proxy, Method method, Object[] args) {
        AdConfig4 host = this.hub;
        WebViewEventTask mainTask;
        try {
            String eventName = this.tag + StringFog.decrypt("", "") + method.getName();
            ValueProvider callback = (ValueProvider) proxy;
            List args2 = args != null ? Arrays.asList(args) : new ArrayList();
            ArrayList arguments = new ArrayList();
            ArrayList argumentPack = AdBridgeFunctions.concatArgs(this.owner, args2, new Object[]{callback});
            if (this.wrapInList) {
                arguments.add(argumentPack);
                argumentPack = arguments;
            }
            AdInvocationContext context = host.uiHelper;
            AdConfig4.sendToWebView(context.config, eventName, true, false, argumentPack);
            WebViewEventTask backgroundTask = new WebViewEventTask(context, eventName, false, argumentPack);
            try {
                TaskRunner.postToBackground(backgroundTask);
            } catch (Throwable ignored) {
            }
            mainTask = new WebViewEventTask(context, eventName, true, argumentPack);
        } catch (Throwable t) {
            LogFormatter.logException(host.getSessionId(), LogFormatter.buildMessage(new StringBuilder().append(StringFog.decrypt("", "")).append(method.getName()).append(StringFog.decrypt("", "")).append(this.tag), "", ""), t, false);
            return;
        }
        try {
            TaskRunner.postToMain(new MainThreadEventTask(mainTask));
        } catch (Throwable ignored) {
        }
    }
}
