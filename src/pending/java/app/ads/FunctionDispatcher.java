package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Pair;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class FunctionDispatcher implements CommandHandler {
    public static final String errorTag = StringFog.decrypt("", "");
    public final SystemHelper systemHandlers = new SystemHelper();
    public final ListHelper listHandlers = new ListHelper();
    public final ArrayHelper arrayHandlers = new ArrayHelper();
    public final ReflectionHelpers mapHandlers = new ReflectionHelpers();
    public final ViewHelper viewHandlers = new ViewHelper();
    public final IntentHelper intentHandlers = new IntentHelper();
    public final AdBridgeFunctions adHandlers = new AdBridgeFunctions();
    public final PageHelper pageHandlers = new PageHelper();
    public final JsBridgeHelpers mediaHandlers = new JsBridgeHelpers();
    public final ClassHelper classHandlers = new ClassHelper();
    public final ScriptFunctions dataHandlers = new ScriptFunctions();
    public final ContextHelper contextHandlers = new ContextHelper();
    public final ForEachInvoker conversionHandlers = new ForEachInvoker();

    // Routes a script call by its function name to the matching helper; unknown names throw.
    @Override
    public final Object dispatch(AdConfig4 functionExecutionContext, String name, ArrayList args, AdInvocationContext callContext, AdRequest2 callback) {
        switch (name.hashCode()) {
            case -2004702861:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createAdRequest(functionExecutionContext, callback, args);
                }
                break;
            case -2004586504:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.setPlayerListener(args);
                    return null;
                }
                break;
            case -1940880443:
                if (name.equals(StringFog.decrypt("", ""))) {
                    Object target = ArgUtils.get(args, 0, Object.class);
                    ScriptCallback scriptCallback = (ScriptCallback) ArgUtils.get(args, 1, ScriptCallback.class);
                    List extraArgs = ArgUtils.rest(2, args);
                    if (scriptCallback != null) {
                        ScriptInvocation invocation = new ScriptInvocation(scriptCallback, callback, functionExecutionContext, extraArgs);
                        Binding binding = scriptCallback.factory.create(invocation, scriptCallback.primary, scriptCallback.secondary);
                        return SdkRuntime.getInstance().bindings.bind(target, binding);
                    }
                    return null;
                }
                break;
            case -1935452010:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.intentHandlers.getData(args);
                }
                break;
            case -1926335428:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.createChildView(functionExecutionContext, callback, args);
                }
                break;
            case -1862527602:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.getWebViewClient(args);
                }
                break;
            case -1811057601:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.systemHandlers.storeValue(functionExecutionContext, args);
                    return null;
                }
                break;
            case -1784213698:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.getTouchListener(args);
                }
                break;
            case -1759122910:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.setPlayerCompletionListener(args);
                    return null;
                }
                break;
            case -1673354837:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.setVisible(args);
                }
                break;
            case -1654145783:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getAdQualityTypeName(args);
                }
                break;
            case -1475737971:
                if (name.equals(StringFog.decrypt("", ""))) {
                    TaskScheduler.run(this.dataHandlers.createRunnable(functionExecutionContext, callback, args));
                    return null;
                }
                break;
            case -1424907981:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return Array.newInstance((Class) ArgUtils.get(args, 0, Class.class), 0).getClass();
                }
                break;
            case -1412269250:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createProxy(functionExecutionContext, args);
                }
                break;
            case -1333092465:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.setRect(args);
                }
                break;
            case -1296960936:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.intentHandlers.getAction(args);
                }
                break;
            case -1296887564:
                if (name.equals(StringFog.decrypt("", ""))) {
                    Context context = (Context) ArgUtils.get(args, 0, Context.class);
                    BroadcastReceiver receiver = (BroadcastReceiver) ArgUtils.get(args, 1, BroadcastReceiver.class);
                    Object manager = LocalBroadcasts.getManager(context);
                    try {
                        // The manager is reached by reflection, so the method is looked up by name.
                        String methodName = StringFog.decrypt("", "");
                        ReflectionUtil.findMethod(manager, methodName, Arrays.asList(new Object[]{receiver})).invoke(manager, new Object[]{receiver});
                        return null;
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        return null;
                    }
                }
                break;
            case -1274492040:
                if (name.equals(StringFog.decrypt("", ""))) {
                    List items = (List) ArgUtils.get(args, 0, List.class);
                    ScriptFunction predicate = (ScriptFunction) ArgUtils.get(args, 1, ScriptFunction.class);
                    List callArgs = new ArrayList<>();
                    if (args.size() > 2) {
                        // An optional execution context may come before the extra call arguments.
                        if (ArgUtils.isType(args, 2, AdConfig4.class)) {
                            functionExecutionContext = (AdConfig4) ArgUtils.get(args, 2, AdConfig4.class);
                            if (args.size() > 3) {
                                callArgs = ArgUtils.rest(3, args);
                            }
                        } else {
                            callArgs = ArgUtils.rest(2, args);
                        }
                    }
                    ArrayList filtered = new ArrayList<>();
                    for (int index = 0; index < items.size(); index++) {
                        callArgs.add(0, items.get(index));
                        AdRequest2 request = functionExecutionContext.request;
                        if (predicate.call(request, request.scope, functionExecutionContext, callArgs).isTruthy()) {
                            filtered.add(items.get(index));
                        }
                        callArgs.remove(0);
                    }
                    return filtered;
                }
                break;
            case -1253789331:
                if (name.equals(StringFog.decrypt("", ""))) {
                    Context context = (Context) ArgUtils.get(args, 0, Context.class);
                    BroadcastReceiver receiver = (BroadcastReceiver) ArgUtils.get(args, 1, BroadcastReceiver.class);
                    IntentFilter filter = (IntentFilter) ArgUtils.get(args, 2, IntentFilter.class);
                    Object manager = LocalBroadcasts.getManager(context);
                    try {
                        // The manager is reached by reflection, so the method is looked up by name.
                        String methodName = StringFog.decrypt("", "");
                        ReflectionUtil.findMethod(manager, methodName, Arrays.asList(new Object[]{receiver, filter})).invoke(manager, new Object[]{receiver, filter});
                        return null;
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        return null;
                    }
                }
                break;
            case -1242814655:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getAppVersion(functionExecutionContext);
                }
                break;
            case -1214823651:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.postAdEventAsync(args);
                    return null;
                }
                break;
            case -1198560170:
                if (name.equals(StringFog.decrypt("", ""))) {
                    TaskScheduler.schedule(this.dataHandlers.createRunnable(functionExecutionContext, callback, args), this.dataHandlers.getDelay(args));
                    return null;
                }
                break;
            case -1145074375:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createBannerHandler(functionExecutionContext, callback, args);
                }
                break;
            case -1124602405:
                if (name.equals(StringFog.decrypt("", ""))) {
                    String key = (String) ArgUtils.get(args, 0, String.class);
                    JsonConfig localConfig = ConfigStore.getConfig().localConfig;
                    JSONObject json;
                    synchronized (localConfig) {
                        json = localConfig.json;
                    }
                    JSONObject integrationConfig = json.optJSONObject(ConfigKeys.INTEGRATION_CONFIG);
                    if (integrationConfig == null) {
                        return null;
                    }
                    return integrationConfig.opt(key);
                }
                break;
            case -1071201617:
                if (name.equals(StringFog.decrypt("", ""))) {
                    VideoView view = (VideoView) ArgUtils.get(args, 0, VideoView.class);
                    try {
                        Field field = FieldAccess.findField(VideoView.class, FieldAccess.MEDIA_PLAYER_FIELD);
                        if (field != null) {
                            return (MediaPlayer) field.get(view);
                        }
                        return null;
                    } catch (Exception e) {
                        SdkLog.logException(FieldAccess.TAG, StringFog.decrypt("", ""), e, false);
                        return null;
                    }
                }
                break;
            case -1029444991:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.setPlayerProgressListener(args);
                    return null;
                }
                break;
            case -1029356152:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.listHandlers.shuffle(args);
                }
                break;
            case -1013936139:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getEnvironment(functionExecutionContext);
                }
                break;
            case -997695964:
                if (name.equals(StringFog.decrypt("", ""))) {
                    TaskScheduler.postDelayed(this.dataHandlers.createRunnable(functionExecutionContext, callback, args), this.dataHandlers.getDelay(args));
                    return null;
                }
                break;
            case -992018155:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getConfigJson();
                }
                break;
            case -952854909:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.listHandlers.reverse(args);
                }
                break;
            case -924373867:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.newAdTracker();
                }
                break;
            case -899502102:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.mediaHandlers.dispatchEvent(functionExecutionContext, args);
                    return null;
                }
                break;
            case -834290483:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createVideoLoader(functionExecutionContext, callback, args);
                }
                break;
            case -788426345:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.intentHandlers.sendBroadcast(args);
                }
                break;
            case -764989270:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createInterstitialLoader(functionExecutionContext, callback, args);
                }
                break;
            case -678635926:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.conversionHandlers.map(functionExecutionContext, args);
                    return null;
                }
                break;
            case -633198692:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return ReflectionUtil.findMethod(ArgUtils.get(args, 0, Object.class), (String) ArgUtils.get(args, 1, String.class),
                            (List) ArgUtils.get(args, 2, List.class)) != null;
                }
                break;
            case -622788386:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.findView(args);
                }
                break;
            case -588814953:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getPlacementId(functionExecutionContext);
                }
                break;
            case -525192167:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getVolumeLevel();
                }
                break;
            case -502936072:
                if (name.equals(StringFog.decrypt("", ""))) {
                    JsonConfig localConfig = ConfigStore.getConfig().localConfig;
                    JSONObject json;
                    synchronized (localConfig) {
                        json = localConfig.json;
                    }
                    return json.optJSONObject(ConfigKeys.INTEGRATION_CONFIG);
                }
                break;
            case -429121350:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.getText(args);
                }
                break;
            case -264400535:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.setClickListener(args);
                    return null;
                }
                break;
            case -227926573:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.isDeviceIdUnchanged2();
                }
                break;
            case -100132040:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.arrayHandlers.length(args);
                }
                break;
            case -75121853:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.currentTimeMillis();
                }
                break;
            case -75062501:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.listHandlers.distinct(args);
                }
                break;
            case -39321397:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.systemHandlers.getSnapshot(functionExecutionContext);
                }
                break;
            case -37751474:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.createLayout(functionExecutionContext, callback, args);
                }
                break;
            case -20195056:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.isProxyOfVideoAd(args);
                }
                break;
            case 107868:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.conversionHandlers.map(functionExecutionContext, args);
                }
                break;
            case 108960:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.classHandlers.createClass(functionExecutionContext, args);
                }
                break;
            case 1820707:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getUserId(functionExecutionContext);
                }
                break;
            case 2656096:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.pageHandlers.openPage(functionExecutionContext, args);
                    return null;
                }
                break;
            case 3052374:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return (char) ((Number) ArgUtils.get(args, 0, Number.class)).intValue();
                }
                break;
            case 15484010:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getCurrentActivity();
                }
                break;
            case 134176114:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.logDebug();
                }
                break;
            case 151150886:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.newSessionStore();
                }
                break;
            case 171861489:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.arrayHandlers.indexOf(args);
                }
                break;
            case 186649624:
                if (name.equals(StringFog.decrypt("", ""))) {
                    TaskScheduler.removeAll(this.dataHandlers.createRunnable(functionExecutionContext, callback, args));
                    return null;
                }
                break;
            case 190032796:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.systemHandlers.readValue(args);
                }
                break;
            case 317728381:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return functionExecutionContext.getState();
                }
                break;
            case 370758723:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return ((Pair) ArgUtils.get(args, 0, Pair.class)).second;
                }
                break;
            case 383897184:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.mediaHandlers.registerHandler(functionExecutionContext, callback, args);
                    return null;
                }
                break;
            case 386145701:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createAdView(functionExecutionContext, callback, args);
                }
                break;
            case 398700013:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.newSessionId();
                }
                break;
            case 404330675:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mapHandlers.createRegistry();
                }
                break;
            case 413143991:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.createTextView(functionExecutionContext, callback, args);
                }
                break;
            case 421306799:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.arrayHandlers.sortArray(args);
                }
                break;
            case 449440345:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.mediaHandlers.sendJsonMessage(args);
                    return null;
                }
                break;
            case 451302467:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.isDeviceIdUnchanged();
                }
                break;
            case 468780064:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.setTouchListener(args);
                    return null;
                }
                break;
            case 496987426:
                if (name.equals(StringFog.decrypt("", ""))) {
                    TaskScheduler.post(this.dataHandlers.createRunnable(functionExecutionContext, callback, args));
                    return null;
                }
                break;
            case 502192375:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.intentHandlers.removeExtra(args);
                }
                break;
            case 518569412:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.postAdEvent(args);
                    return null;
                }
                break;
            case 526577620:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.arrayHandlers.empty();
                }
                break;
            case 600996866:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.disposeWebHelper(args);
                    return null;
                }
                break;
            case 618460119:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mapHandlers.findMethodList(args);
                }
                break;
            case 622025239:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getConfigJsonCopy();
                }
                break;
            case 660677592:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createMediaCallback(functionExecutionContext, callback, args);
                }
                break;
            case 672646709:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.viewHandlers.setText(args);
                }
                break;
            case 675563679:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return ((Pair) ArgUtils.get(args, 0, Pair.class)).first;
                }
                break;
            case 759503924:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createTracker(functionExecutionContext, callback, args);
                }
                break;
            case 776628755:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.setPlayerStateListener(args);
                    return null;
                }
                break;
            case 791624502:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return LocalBroadcasts.getManager((Context) ArgUtils.get(args, 0, Context.class));
                }
                break;
            case 861400366:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.intentHandlers.setAction(args);
                }
                break;
            case 929957753:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getConfigId();
                }
                break;
            case 956170787:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.getWebChromeClient(args);
                }
                break;
            case 1057201549:
                if (name.equals(StringFog.decrypt("", ""))) {
                    TaskScheduler.stop(this.dataHandlers.createRunnable(functionExecutionContext, callback, args));
                    return null;
                }
                break;
            case 1076958445:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.intentHandlers.getExtra(args);
                }
                break;
            case 1107904233:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createDualEventHandler(functionExecutionContext, callback, args);
                }
                break;
            case 1125810632:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getVolumeLevelCopy();
                }
                break;
            case 1414080697:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.listHandlers.sort(args);
                }
                break;
            case 1444942133:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createEventHandler(functionExecutionContext, callback, args);
                }
                break;
            case 1521072706:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return functionExecutionContext.runtime.config.id;
                }
                break;
            case 1525623361:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return SystemClock.elapsedRealtime();
                }
                break;
            case 1546196954:
                if (name.equals(StringFog.decrypt("", ""))) {
                    SdkConfig config = ConfigStore.getConfig();
                    JSONObject json;
                    synchronized (config) {
                        json = config.json;
                    }
                    return json.optBoolean(StringFog.decrypt("", ""), false);
                }
                break;
            case 1557083836:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.createClickListener(functionExecutionContext, callback, args);
                }
                break;
            case 1590874683:
                if (name.equals(StringFog.decrypt("", ""))) {
                    JsonConfig localConfig = ConfigStore.getConfig().localConfig;
                    JSONObject json;
                    synchronized (localConfig) {
                        json = localConfig.json;
                    }
                    return json.optString(ConfigKeys.LOCAL_DATA);
                }
                break;
            case 1622498214:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.getProxyValue(args);
                }
                break;
            case 1626942661:
                if (name.equals(StringFog.decrypt("", ""))) {
                    SdkConfig config = ConfigStore.getConfig();
                    JSONObject json;
                    synchronized (config) {
                        json = config.json;
                    }
                    if (json.optBoolean(config.biddingEnabledKey) && config.biddingData != null) {
                        return new HashMap<>(config.biddingData.values);
                    }
                    return null;
                }
                break;
            case 1664124883:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.systemHandlers.log(args);
                    return null;
                }
                break;
            case 1746583808:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getLastLoadTime();
                }
                break;
            case 1751981113:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.dataHandlers.createRunnable(functionExecutionContext, callback, args);
                }
                break;
            case 1777572999:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.getClickListener(args);
                }
                break;
            case 1825714001:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.adHandlers.getWebViewHelper(args);
                }
                break;
            case 1876204439:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.adHandlers.resetWebView(args);
                    return null;
                }
                break;
            case 1953253188:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.arrayHandlers.concat(args);
                }
                break;
            case 1988391289:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getContext(functionExecutionContext);
                }
                break;
            case 1989757366:
                if (name.equals(StringFog.decrypt("", ""))) {
                    this.mediaHandlers.getDeviceId(args);
                    return null;
                }
                break;
            case 1992394620:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mapHandlers.findMethod(args);
                }
                break;
            case 1993407379:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getDeviceInfo();
                }
                break;
            case 2034588468:
                if (name.equals(StringFog.decrypt("", ""))) {
                    return this.mediaHandlers.getConfigValue(functionExecutionContext);
                }
                break;
            default:
                break;
        }
        throw new com.ironsource.adqualitysdk.sdk.i.c0_2(functionExecutionContext, callback, errorTag, name);
    }
}
