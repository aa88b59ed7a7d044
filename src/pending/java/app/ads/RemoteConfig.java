package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the ad configuration JSON, restores it from storage and starts configuration loads.
 */
public final class RemoteConfig extends InstanceRegistry {
  public static final String TAG = StringFog.decrypt("", "");

  /** Storage key for cached configuration JSON. */
  public static final String CONFIG_KEY = StringFog.decrypt("", "");

  public static final String LAST_LOAD_TIME_KEY;
  public static final String PREFS_NAME = StringFog.decrypt("", "");
  public static final String PREFS_PASSWORD = StringFog.decrypt("", "");
  public final String DEFAULT_VALUE = StringFog.decrypt("", "");

  public final String KEY_ENABLED = StringFog.decrypt("", "");
  public final String KEY_TIMEOUT = StringFog.decrypt("", "");
  public final String KEY_RETRY = StringFog.decrypt("", "");
  public final String KEY_CACHE = StringFog.decrypt("", "");
  public final String KEY_AUTO_LOAD = StringFog.decrypt("", "");
  public final String KEY_MAX_COUNT = StringFog.decrypt("", "");
  public final String KEY_INTERVAL = StringFog.decrypt("", "");
  public final String KEY_PLACEMENT = StringFog.decrypt("", "");
  public final String KEY_SOURCE = StringFog.decrypt("", "");
  public final String KEY_VERSION = StringFog.decrypt("", "");
  public final String KEY_SECTION = StringFog.decrypt("", "");
  public final String KEY_FORMAT = StringFog.decrypt("", "");
  public final String KEY_REGION = StringFog.decrypt("", "");
  public final String KEY_TOKEN = StringFog.decrypt("", "");
  public final String KEY_APP_ID = StringFog.decrypt("", "");
  public final String KEY_UNIT_ID = StringFog.decrypt("", "");
  public final String KEY_BIDDING = StringFog.decrypt("", "");
  public final String KEY_DEBUG = StringFog.decrypt("", "");
  public final String KEY_LOG_LEVEL = StringFog.decrypt("", "");

  // Durations in milliseconds
  public final int TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(5);
  public final int LONG_TIMEOUT_MS = (int) TimeUnit.HOURS.toMillis(12);
  public final int SHORT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3);
  public final int RETRY_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

  public final String KEY_CACHE_ENABLED = StringFog.decrypt("", "");
  public final String DEFAULT_PLACEMENT = StringFog.decrypt("", "");

  public int lastConfigHash = 0;

  public ArrayList pendingRequests = null;
  public boolean initialized = false;
  public boolean loading;

  /** Elapsed realtime at the start of the last load. */
  public volatile long lastLoadTime = 0L;
  public boolean debugMode;

  public SdkKeys sdkKeys;
  public SdkSettings sdkSettings;
  /** Storage holding the cached configuration. */
  public CacheStore storage;
  /** Main thread handler. */
  public Handler mainHandler;
  public ContextHolder requestFactory;
  public WebViewDelegateHolder listener;

  public ConfigHolder bannerConfig;
  public SettingsKeys interstitialConfig;
  public SessionDataStore rewardedConfig;
  public SettingsKeys2 nativeConfig;
  public ConsentUpdater loaderConfig;

  public ArrayList pendingTasks;
  /** Listeners registered by {@link LoadCompleteTask}. */
  public ArrayList completedTasks;

  public RemoteConfig() {
    StringFog.decrypt("", "");
    TimeUnit.HOURS.toMillis(24L);
  }

  @Override
  public final synchronized void setJson(JSONObject json) {
    if (json.has(StringFog.decrypt("", ""))) {
      JsonUtils.mergeJson(json, json.optJSONObject(StringFog.decrypt("", "")), false);
    }

    // Apply to parent first, then child configs
    super.setJson(json);
    bannerConfig.setJson(json);
    interstitialConfig.setJson(json);
    rewardedConfig.setJson(json);
    nativeConfig.setJson(json);
  }

  public final int getMaxRetries() {
    JSONObject config;
    synchronized (this) {
      config = this.config;
    }
    return config.optInt(StringFog.decrypt("", ""), 3);
  }

  public final void refreshIfNeeded() {
    JSONObject config;
    synchronized (this) {
      config = this.config;
    }

    if (config.optBoolean(this.KEY_DEBUG, false)) {
      StateHolder stateHolder = StateHolder.INSTANCE;
      try {
        // Create the shared value once, if a factory is available
        if (stateHolder.value == null) {
          synchronized (stateHolder) {
            if (stateHolder.value == null) {
              StateFactory factory = StateRegistry.INSTANCE.factory;
              StateValue value = factory == null ? null : factory.create();
              if (value != null) {
                stateHolder.value = value;
              }
            }
          }
        }
      } catch (Exception e) {
        String tag = StateHolder.TAG;
        AdLog.logError(tag, tag, StringFog.decrypt("", ""), e, null,
            false);
      }
    }
  }

  static {
    StringFog.decrypt("", "");
    LAST_LOAD_TIME_KEY = StringFog.decrypt("", "");
  }

  public final boolean isAutoLoadEnabled() {
    JSONObject config;
    synchronized (this) {
      config = this.config;
    }
    return config.optBoolean(this.KEY_AUTO_LOAD);
  }

  public final synchronized void reset() {
    this.mainHandler.removeCallbacksAndMessages(null);
    this.mainHandler = null;
    TaskRunner.post(new CacheResetTask(this));
  }

  public final String getPlacementId() {
    JSONObject config;
    synchronized (this) {
      config = this.config;
    }
    if (config != null) {
      JSONObject current;
      synchronized (this) {
        current = this.config;
      }
      String placement = current.optString(StringFog.decrypt("", ""));
      return TextUtils.isEmpty(placement)
          ? session.config.optString(Session.DEFAULT_KEY, Session.DEFAULT_VALUE)
          : placement;
    }

    return null;
  }

  public final HashMap getBiddingMap() {
    HashMap result = new HashMap();

    try {
      JSONObject config;
      synchronized (this) {
        config = this.config;
      }
      String biddingJson = config.optString(StringFog.decrypt("", ""));
      if (TextUtils.isEmpty(biddingJson)) {
        return result;
      } else {
        JSONObject jsonObject = new JSONObject(biddingJson);
        HashMap biddingMap = new LinkedHashMap();
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
          String key = keys.next();
          VersionRule biddingConfig = new VersionRule(jsonObject.optJSONObject(key));
          biddingMap.put(key, biddingConfig);
        }
        return biddingMap;
      }
    } catch (JSONException e) {
      LogFormatter.logThrowable(
          TAG,
          StringFog.decrypt("", ""),
          e,
          false
      );
      return result;
    }
  }

  public final int getMaxCount() {
    synchronized (this) {
      JSONObject config = this.config;
      return config.optInt(this.KEY_MAX_COUNT, 100);
    }
  }

  public final String getDefaultPlacement() {
    JSONObject config;
    synchronized (this) {
      config = this.config;
    }
    return config.optString(StringFog.decrypt("", ""), DEFAULT_PLACEMENT);
  }

  public final void load(Context context, SdkSettings sdkSettings, boolean isInitialLoad) {
    String tag = StringConstants.TAG;
    this.lastLoadTime = SystemClock.elapsedRealtime();
    this.sdkSettings = sdkSettings;
    if (isInitialLoad) {
      DelayedLoadTask task = new DelayedLoadTask(this);
      RemoteConfig instance = InstanceRegistry.getInstance();
      JSONObject instanceConfig;
      synchronized (instance) {
        instanceConfig = instance.config;
      }
      int timeoutMs = instanceConfig.optInt(instance.KEY_ENABLED, instance.SHORT_TIMEOUT_MS);
      TaskRunner.postDelayed(task, timeoutMs);
    }

    synchronized (this) {
      this.loading = false;
    }

    JSONObject deviceInfo = new JSONObject();

    try {
      String cachedTimeStr = this.storage.get(LAST_LOAD_TIME_KEY);

      long cachedTime = !TextUtils.isEmpty(cachedTimeStr) ? Long.parseLong(cachedTimeStr) : 0L;
      DeviceInfoCollector deviceInfoCollector =
          new DeviceInfoCollector(context, sdkSettings, cachedTime);
      ContextHolder loader;
      synchronized (this) {
        loader = this.requestFactory;
      }

      boolean includePrivacy = loader.store.isEnabled();
      deviceInfo = deviceInfoCollector.collectStoredInfo(includePrivacy);
    } catch (JSONException e) {
      AdLog.logError(
          TAG,
          TAG,
          StringFog.decrypt("", ""),
          e,
          null,
          false
      );
    }

    ContextHolder loader;
    synchronized (this) {
      loader = this.requestFactory;
    }

    SdkKeys sdkKeys = this.sdkKeys;
    String argument = StringFog.decrypt("", "");
    String key = (sdkKeys.keyOne == null ? "" : sdkKeys.keyOne)
        + StringFog.decrypt("", "")
        + (argument != null ? argument : "");

    JSONObject config;
    synchronized (this) {
      config = this.config;
    }
    boolean checkHash =
        config.optBoolean(this.KEY_CACHE_ENABLED, false) && this.lastConfigHash != this.getMaxRetries();

    ConfigResponseHandler responseHandler = new ConfigResponseHandler(this, context, sdkSettings);
    if (!TextUtils.isEmpty(key)) {
      ConfigRequest request = new ConfigRequest(deviceInfo, key, sdkSettings, context, checkHash);
      if (loader.stopped) {
        AdLog.logMessage(ContextHolder.TAG,
            StringFog.decrypt("",
                ""));
      } else {
        ConfigFetchTask fetchTask = new ConfigFetchTask(loader, responseHandler, request);
        try {
          Executors.newSingleThreadExecutor().execute(fetchTask);
        } catch (Throwable e) {
          LogFormatter.logThrowable(StringConstants.TAG,
              StringFog.decrypt("", ""), e, false);
        }
      }
    } else {
      String loaderTag = ContextHolder.TAG;
      AdLog.logNotice(loaderTag, loaderTag,
          StringFog.decrypt("",
              ""), true);
    }
  }

  public final void init(Context context, ContextHolder requestFactory, SdkKeys sdkKeys, WebViewDelegateHolder listener, boolean testMode) {
    this.storage = new CacheStore(context, PREFS_NAME, PREFS_PASSWORD);
    this.requestFactory = requestFactory;
    this.loading = false;
    this.debugMode = testMode;
    this.sdkKeys = sdkKeys;
    this.mainHandler = new Handler(Looper.getMainLooper());
    Session sessionHandler = new Session();
    this.bannerConfig = new ConfigHolder(sessionHandler);
    this.interstitialConfig = new SettingsKeys(sessionHandler);
    this.rewardedConfig = new SessionDataStore(sessionHandler);
    this.nativeConfig = new SettingsKeys2();
    String storedConfig = this.storage.get(CONFIG_KEY);

    JSONObject config;
    try {
      config = storedConfig != null ? new JSONObject(storedConfig) : new JSONObject();
    } catch (JSONException ignored) {
      config = new JSONObject();
    }

    this.setJson(config);
    this.session = sessionHandler;
    this.listener = listener;
    this.pendingTasks = new ArrayList();
    this.completedTasks = new ArrayList();
  }
}
