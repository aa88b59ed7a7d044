package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Map;
import java.util.UUID;

public final class SessionManager extends BaseTask {
    public final AdTracker tracker;
    public final ISAdQualityConfig config;
    public final String appKey;
    public final String fallbackKey;
    public final Application application;
    public final Activity activity;

    public SessionManager(AdTracker controller, ISAdQualityConfig cfg, String appKey, String adUnit, Application application, Activity activity) {
        this.tracker = controller;
        this.config = cfg;
        this.appKey = appKey;
        this.fallbackKey = adUnit;
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            String sessionId = this.config.getUserId();
            ISAdQualityLogLevel logLevel = this.config.getLogLevel();
            synchronized (this.tracker) {
                this.tracker.logLevel = logLevel;
            }
            synchronized (this.tracker) {
            }
            String str2 = this.appKey;
            boolean z = !TextUtils.isEmpty(str2);
            if (z) {
                String tag = StringFog.decrypt("", "");
                AdLog.logInfo(tag, tag, StringFog.decrypt("", "") + str2, true);
            } else {
                String tag = StringFog.decrypt("", "");
                AdLog.logInfo(tag, tag, StringFog.decrypt("", "") + this.fallbackKey, true);
            }
            CommandQueue commandQueue = CommandQueue.getInstance(this.application.getApplicationContext());
            synchronized (commandQueue) {
                commandQueue.isReady = true;
            }
            synchronized (this.tracker) {
                this.tracker.testMode = this.config.isTestMode();
            }
            if (this.config.isTestMode()) {
                AdLog.logErrorForced(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            }
            try {
                Class.forName(StringFog.decrypt("", ""));
            } catch (Throwable ignored) {
            }
            if (this.activity != null) {
                synchronized (DeviceKeys.class) {
                    DeviceKeys.initialize(this.activity.getApplicationContext());
                }
            } else if (this.application != null) {
                DeviceKeys.initialize(this.application.getApplicationContext());
            }
            if (z) {
                AdTracker.getSettings(this.tracker).appKey = str2;
            } else {
                AdTracker.getSettings(this.tracker).userId = this.fallbackKey;
            }
            AdTracker.getSettings(this.tracker).userAgent = this.config.getInitializationSource();
            AdTracker.getSettings(this.tracker).debugMode = this.config.getCoppa();
            AdTracker.getSettings(this.tracker).deviceIdType = this.config.getDeviceIdType();
            if (this.config.getMetaData() != null) {
                SdkSettings preferences = AdTracker.getSettings(this.tracker);
                Map<String, String> metaData = this.config.getMetaData();
                preferences.extras.clear();
                if (metaData != null) {
                    preferences.extras.putAll(metaData);
                }
                if (this.config.getMetaData().containsKey(StringFog.decrypt("", ""))) {
                    AdTracker.getSettings(this.tracker).pluginName = this.config.getMetaData().get(StringFog.decrypt("", ""));
                }
            }
            Context appContext = this.application.getApplicationContext();
            this.tracker.appContext = appContext;
            Environment2.instance.setIdentifier(appContext, z ? appKey : fallbackKey);
            this.tracker.contextHolder = new ContextHolder(appContext);
            AdTracker tracker = this.tracker;
            tracker.cache = new CacheStore(appContext, tracker.settings.enabled, new String(new char[]{}));
            RemoteConfig remoteConfig = InstanceRegistry.getInstance();
            AdTracker tracker2 = this.tracker;
            remoteConfig.init(appContext, tracker2.contextHolder, tracker2.settings, new WebViewDelegateHolder(this), AdTracker.isDebugMode(tracker2));
            this.tracker.eventReporter = new EventReporter(appContext, tracker2.contextHolder, tracker2.settings.sdkVersion);
            String appVersion = AppVersions.getAppVersionName(appContext);
            RemoteConfig instanceConfig = InstanceRegistry.getInstance();
            ConsentUpdater consentUpdater = new ConsentUpdater(this, appVersion);
            Handler consentHandler = instanceConfig.handler;
            if (consentHandler != null) {
                consentHandler.post(new ConsentUpdateTask(instanceConfig, consentUpdater));
            }
            instanceConfig = InstanceRegistry.getInstance();
            ReadyCallback readyCallback = new ReadyCallback(this);
            Handler readyHandler = instanceConfig.handler;
            if (readyHandler != null) {
                readyHandler.post(new ReadyCallbackTask(instanceConfig, readyCallback));
            }
            AdTracker.attachContext(this.tracker, appContext);
            this.tracker.session = new AdSession(appContext, AdTracker.getSettings(this.tracker), this.tracker.settings, this.activity != null, appVersion, new EventTracker(this));
            if (!this.config.isUserIdSet()) {
                AdTracker.getSettings(this.tracker).initialized = true;
                // Без заданного идентификатора берём сохранённый или создаём и сохраняем новый.
                AdSession session2 = this.tracker.session;
                CacheStore sessionCache = new CacheStore(session2.context, AdSession.CACHE_ENABLED, AdSession.CACHE_NAME);
                String sessionIdKey = AdSession.SESSION_ID_KEY;
                sessionId = sessionCache.get(sessionIdKey);
                if (TextUtils.isEmpty(sessionId)) {
                    sessionId = UUID.randomUUID().toString();
                    sessionCache.put(sessionIdKey, sessionId);
                }
            }
            boolean z2;
            AdTracker tracker3 = this.tracker;
            synchronized (tracker3) {
                z2 = tracker3.forceSend;
            }
            if (z2) {
                this.tracker.session.addListener(new ForceSendTask(this));
            }
            this.tracker.session.addTask(new SessionHolder(this));
            AdStateManager stateManager = new AdStateManager(new ServiceHolder(this));
            this.tracker.configLock = new ConfigLock(tracker3.eventReporter, tracker3.session, appVersion, stateManager, new InitListener(this));
            AdTracker adTracker = this.tracker;
            ConfigLock configLock = adTracker.configLock;
            AdListenerForwarder listener = new AdListenerForwarder(this);
            configLock.callbacks.listener = listener;
            adTracker.revenueReporter = new RevenueReporter(this.tracker.configLock);
            this.tracker.configHolder = new ConfigHolder2(this.tracker.session);
            AdLog.logDebugForced(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.tracker.settings.appKey);
            AdTracker adTracker2 = this.tracker;
            adTracker2.start(this.activity != null ? this.activity : appContext, sessionId, true, false, true);
            AdTracker.registerLifecycle(this.tracker, appContext);
            AdTracker.startServices(this.tracker);
            AdTracker.finishInit(this.tracker);
        } catch (Throwable th) {
            String errorExceptionTag = StringFog.decrypt("", "");
            AdTracker adTracker = this.tracker;
            LogFormatter.logFailure(StringFog.decrypt("", ""), errorExceptionTag, th, true, false, true);
            StatusNotifier statusNotifier = adTracker.statusNotifier;
            statusNotifier.notifyStatus(statusNotifier.listener, ISAdQualityInitError.EXCEPTION_ON_INIT, errorExceptionTag);
        }
    }
}
