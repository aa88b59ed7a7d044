package app.ads;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class AdBridgeFunctions extends ArgUtils {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static void postAdEvent(ArrayList args) {
        CacheKey key = (CacheKey) ArgUtils.castOrThrow(args, 0, CacheKey.class);
        AdRequestScheduler scheduler = AdRequestScheduler.getInstance();
        TaskPoster.post(new KeyDispatchTask(scheduler, key));
    }

    public static boolean hasArg(ArrayList args, int index) {
        return args.size() > index && (Boolean) ArgUtils.castOrThrow(args, index, Boolean.class);
    }

    public static Object getProxyValue(ArrayList args) {
        ValueProvider boxed = (ValueProvider) ArgUtils.castOrThrow(args, 0, ValueProvider.class);
        return boxed != null ? boxed.provide() : null;
    }

    public static TemplateCall createTemplateCall(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        ArrayList extra = new ArrayList<>();
        if (args.size() > 1) {
            extra.addAll((Collection) ArgUtils.castOrThrow(args, 1, List.class));
        }
        if (node != null) {
            return new TemplateCall(extra, node, req, ctx);
        }
        return null;
    }

    public static ArrayList concatArgs(AdBridgeFunctions self, List extra, Object[] primary) {
        ArrayList merged = new ArrayList<>(Arrays.asList(primary));
        if (extra != null) {
            merged.addAll(extra);
        }
        return merged;
    }

    public static WebViewDelegateMux getWebViewHelper(ArrayList args) {
        WebView target = (WebView) ArgUtils.castOrThrow(args, 0, WebView.class);
        String tag = StringFog.decrypt("", "");
        WeakHashMap bindings = WebViewDelegateMux.instances;
        WebViewDelegateMux helper = (WebViewDelegateMux) bindings.get(target);
        if (helper == null) {
            helper = new WebViewDelegateMux(target, tag);
            bindings.put(target, helper);
        }
        return helper;
    }

    public static void disposeWebHelper(ArrayList args) {
        ((WebViewDelegateMux) ArgUtils.castOrThrow(args, 0, WebViewDelegateMux.class))
                .installWebViewClient();
    }

    public static void resetWebView(ArrayList args) {
        WebViewDelegateMux helper = (WebViewDelegateMux) ArgUtils.castOrThrow(args, 0, WebViewDelegateMux.class);
        WebViewHolder holder = helper.holder;
        new WebChromeBridge(helper);
        WebView viewRef = (WebView) holder.viewRef.get();
        if (viewRef != null) {
            try {
                WebClientFactory.createChromeClient(viewRef);
            } catch (Exception ex) {
                LogFormatter.log(WebViewHolder.TAG,
                        StringFog.decrypt("", ""),
                        ex, false);
            }
        }
    }

    public static void setTouchListener(ArrayList args) {
        View target = (View) ArgUtils.castOrThrow(args, 0, View.class);
        TouchInterceptor override = (TouchInterceptor) ArgUtils.castOrThrow(args, 1, TouchInterceptor.class);
        DelegatingTouchListener fallback;
        if (hasArg(args, 2)) {
            View.OnTouchListener existing = ReflectionListeners.getTouchListener(target);
            if (existing instanceof GestureTarget) {
                return;
            }
            target.setOnTouchListener(new GestureTarget(existing, override));
        } else {
            fallback = new DelegatingTouchListener(override);
            View.OnTouchListener existing = ReflectionListeners.getTouchListener(target);
            if (existing instanceof GestureTarget) {
                return;
            }
            target.setOnTouchListener(new GestureTarget(existing, fallback));
        }
    }

    public static void setPlayerListener(ArrayList args) {
        MediaPlayer player = (MediaPlayer) ArgUtils.castOrThrow(args, 0, MediaPlayer.class);
        MediaPlayerListener callback = (MediaPlayerListener) ArgUtils.castOrThrow(args, 1, MediaPlayerListener.class);
        if (hasArg(args, 2)) {
            ReflectionListeners.wrapSeekListener(player, callback);
        } else {
            ReflectionListeners.wrapSeekListener(player, new MediaPlayerCallbackWrapper(callback));
        }
    }

    public static void setPlayerCompletionListener(ArrayList args) {
        MediaPlayer player = (MediaPlayer) ArgUtils.castOrThrow(args, 0, MediaPlayer.class);
        PlaybackListener callback = (PlaybackListener) ArgUtils.castOrThrow(args, 1, PlaybackListener.class);
        if (hasArg(args, 2)) {
            ReflectionListeners.wrapPreparedListener(player, callback);
        } else {
            ReflectionListeners.wrapPreparedListener(player, new PlayerReadyForwarder(callback));
        }
    }

    public static void setPlayerStateListener(ArrayList args) {
        MediaPlayer player = (MediaPlayer) ArgUtils.castOrThrow(args, 0, MediaPlayer.class);
        MediaErrorListener callback = (MediaErrorListener) ArgUtils.castOrThrow(args, 1, MediaErrorListener.class);
        if (hasArg(args, 2)) {
            ReflectionListeners.wrapInfoListener(player, callback);
        } else {
            ReflectionListeners.wrapInfoListener(player, new ErrorListenerWrapper(callback));
        }
    }

    public static void setPlayerProgressListener(ArrayList args) {
        MediaPlayer player = (MediaPlayer) ArgUtils.castOrThrow(args, 0, MediaPlayer.class);
        PlaybackListener2 callback = (PlaybackListener2) ArgUtils.castOrThrow(args, 1, PlaybackListener2.class);
        if (hasArg(args, 2)) {
            ReflectionListeners.wrapCompletionListener(player, callback);
        } else {
            ReflectionListeners.wrapCompletionListener(player, new AsyncPlaybackForwarder(callback));
        }
    }

    public static void setClickListener(ArrayList args) {
        View target = (View) ArgUtils.castOrThrow(args, 0, View.class);
        ViewBinder callback = (ViewBinder) ArgUtils.castOrThrow(args, 1, ViewBinder.class);
        if (hasArg(args, 2)) {
            View.OnClickListener existing = ReflectionListeners.getClickListener(target);
            if (existing instanceof ClickDispatchListener) {
                return;
            }
            target.setOnClickListener(new ClickDispatchListener(existing, callback));
        } else {
            DelegatingClickHandler fallback = new DelegatingClickHandler(callback);
            View.OnClickListener existing = ReflectionListeners.getClickListener(target);
            if (existing instanceof ClickDispatchListener) {
                return;
            }
            target.setOnClickListener(new ClickDispatchListener(existing, fallback));
        }
    }

    public static void postAdEventAsync(ArrayList args) {
        CacheKey key = (CacheKey) ArgUtils.castOrThrow(args, 0, CacheKey.class);
        AdRequestScheduler scheduler = AdRequestScheduler.getInstance();
        TaskPoster.post(new KeyUpdateTask(scheduler, key));
    }

    public static boolean isProxyOfVideoAd(ArrayList args) {
        Object target = ArgUtils.castOrThrow(args, 0, Object.class);
        String tag = AdConstants2.defaultKey;
        return target != null
                && Proxy.isProxyClass(target.getClass())
                && target instanceof ValueProvider;
    }

    public static WebViewClient getWebViewClient(ArrayList args) {
        return WebClientFactory.createClient((WebView) ArgUtils.castOrThrow(args, 0, WebView.class));
    }

    public static WebChromeClient getWebChromeClient(ArrayList args) {
        return WebClientFactory.createChromeClient((WebView) ArgUtils.castOrThrow(args, 0, WebView.class));
    }

    public static View.OnTouchListener getTouchListener(ArrayList args) {
        return ReflectionListeners.getTouchListener((View) ArgUtils.castOrThrow(args, 0, View.class));
    }

    public static View.OnClickListener getClickListener(ArrayList args) {
        return ReflectionListeners.getClickListener((View) ArgUtils.castOrThrow(args, 0, View.class));
    }

    public final ViewTouchHandler createVideoAd(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode type = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List subargs = ArgUtils.getListOrEmpty(1, args);
        return new ViewTouchHandler(this, type, req, ctx, subargs);
    }

    public final Object createProxy(AdConfig4 ctx, ArrayList args) {
        Class iface = (Class) ArgUtils.castOrThrow(args, 0, Class.class);
        Object target = ArgUtils.castOrThrow(args, 1, Object.class);
        boolean strict = args.size() > 2 && (Boolean) ArgUtils.castOrThrow(args, 2, Boolean.class);
        String name = args.size() > 3
                ? (String) ArgUtils.castOrThrow(args, 3, String.class)
                : iface.getSimpleName();
        ProxyCallbacks invocation = new ProxyCallbacks(this, name, strict, ctx);
        String tag = AdConstants2.defaultKey;
        try {
            return Proxy.newProxyInstance(
                    Thread.currentThread().getContextClassLoader(),
                    new Class[]{iface, ValueProvider.class},
                    new ProxyInvocationHandler(target, invocation)
            );
        } catch (Throwable ex) {
            LogFormatter.log(AdConstants2.defaultKey,
                    StringFog.decrypt("", ""),
                    ex, true);
            try {
                return Proxy.newProxyInstance(
                        iface.getClassLoader(),
                        new Class[]{iface, ValueProvider.class},
                        new ProxyInvocationHandler(target, invocation)
                );
            } catch (Throwable ex2) {
                LogFormatter.log(AdConstants2.defaultKey,
                        StringFog.decrypt("", ""),
                        ex2, true);
                return target;
            }
        }
    }

    public final FlaggedCallback createFlaggedCallback(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(1, args);
        boolean flag = hasArg(args, 2);
        return new FlaggedCallback(this, node, ctx, req, extra, flag);
    }

    public final TemplateCallback createCallback(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(1, args);
        return new TemplateCallback(this, node, req, ctx, extra);
    }

    public final TemplateListener createListener(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(1, args);
        return new TemplateListener(this, node, req, ctx, extra);
    }

    public final FlaggedListener createFlaggedListener(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(1, args);
        boolean flag = hasArg(args, 2);
        return new FlaggedListener(this, node, ctx, req, extra, flag);
    }

    public final DualEventHandler createDualEventHandler(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode first = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        TemplateNode second = (TemplateNode) ArgUtils.castOrThrow(args, 1, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(2, args);
        boolean flag = hasArg(args, 3);
        return new DualEventHandler(this, first, second, extra, flag, req, ctx);
    }

    public final TemplateTask createTask(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(1, args);
        return new TemplateTask(this, node, req, ctx, extra);
    }

    public final TemplateAction createAction(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(1, args);
        return new TemplateAction(this, node, req, ctx, extra);
    }

    public final TemplateHandler createHandler(AdConfig4 ctx, AdRequest2 req, ArrayList args) {
        TemplateNode node = (TemplateNode) ArgUtils.castOrThrow(args, 0, TemplateNode.class);
        List extra = ArgUtils.getListOrEmpty(1, args);
        return new TemplateHandler(this, node, req, ctx, extra);
    }
}
