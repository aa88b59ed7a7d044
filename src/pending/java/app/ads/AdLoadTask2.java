package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLoadTask2 extends BaseTask {
   public final ConfigLock host;
   public final AdSessionManager loader;
   public final String adUnitId;

   public AdLoadTask2(ConfigLock host, AdSessionManager loader, String adUnitId) {
      this.host = host;
      this.loader = loader;
      this.adUnitId = adUnitId;
   }

   @Override
   public final void run() {
      AdSessionManager loader = this.loader;
      AdConfig3 config = loader.config;
      if (config.info == null) {
         config.info = new AdNetworkInfo(config.json.optJSONObject(AdConfig3.INFO_KEY));
      }

      AdNetworkInfo sdk = config.info;
      if (sdk != null) {
         synchronized(loader) {
            loader.session = sdk;
         }

         if (loader.deviceInfo.isEnabled()) {
            SdkSettings2.sharedInstance = sdk;
         }
      }

      AdRequest2 settings = config.getSettings();
      String source = StringFog.decrypt("", "");
      settings.attach(loader.deviceInfo, source);

      for (String unitId : (Set<String>) config.getUnits().keySet()) {
         ErrorDetails ctx = (ErrorDetails) config.getUnits().get(unitId);
         if (!ctx.skipped) {
            AdChain chain = loader.buildChain(ctx);
            AdConfig4 session =
                  new AdConfig4(loader, loader.loader, loader.deviceInfo, chain, config.getSettings());
            loader.sessions.add(session);
         }
      }

      synchronized(loader) {
         if (loader.deviceInfo.isReady()) {
            Iterator readySessions = loader.getPendingCopy().iterator();

            while(readySessions.hasNext()) {
               AdConfig4 readySession = (AdConfig4)readySessions.next();
               config.getSettings().eventSink.register(readySession, readySession.loader.config.json);
            }
         }
      }

      Iterator pending = loader.getPendingCopy().iterator();

      while(pending.hasNext()) {
         AdConfig4 config4 = (AdConfig4)pending.next();
         Iterator entries = config4.loader.getPendingCopy().iterator();

         while(entries.hasNext()) {
            ConfigEntry entry = (ConfigEntry)entries.next();
            AdQualityConfig qualityConfig = InstanceRegistry.getInstance();
            if (qualityConfig.excludedAdTypes == null) {
               JSONObject qualityJson;
               synchronized(qualityConfig) {
                  qualityJson = qualityConfig.json;
               }

               JSONArray array = qualityJson.optJSONArray(qualityConfig.excludedAdTypesKey);
               ArrayList types;
               if (array != null) {
                  types = new ArrayList<>();
                  for (int typeIndex = 0; typeIndex < array.length(); typeIndex++) {
                     ISAdQualityAdType parsedType = ISAdQualityAdType.fromInt(array.optInt(typeIndex));
                     if (parsedType != null) {
                        types.add(parsedType);
                     }
                  }
               } else {
                  types = null;
               }

               qualityConfig.excludedAdTypes = types;
            }

            List excludedTypes = qualityConfig.excludedAdTypes;
            ISAdQualityAdType adType = entry.adType;
            // Entries whose ad type is on the exclusion list are skipped
            if (excludedTypes == null || adType == ISAdQualityAdType.UNKNOWN || !excludedTypes.contains(adType)) {
               String type = entry.type;
               switch(type.hashCode()) {
                  case -1825565413:
                     if (type.equals(AdConfig4.TYPE_LIFECYCLE)) {
                        if (config4.lifecycleListener == null) {
                           ArrayList listeners = config4.collectList(entry.listKey);
                           config4.lifecycleListener = new ActivityLifecycleListener(config4, listeners);
                           LifecycleBase lc =
                                 LifecycleBase.getInstance();
                           ActivityLifecycleListener lil = config4.lifecycleListener;
                           synchronized(lc) {
                              lc.listeners.add(lil);
                           }
                        }
                     }
                     break;
                  case -1655966961:
                     if (type.equals(AdConfig4.TYPE_TEMPLATE)) {
                        JSONObject templateJson = config4.resolveJson(entry.key);
                        if (templateJson != null) {
                           String templateName = entry.templateName;
                           AdRuntimeContext adapter;
                           if (!TextUtils.isEmpty(templateName)) {
                              TemplateNode node = templateName != null ? config4.loader.resolveConfigValue(templateName) : null;
                              if (node != null) {
                                 adapter = new AdRuntimeContext(config4, node, templateName);
                              } else {
                                 String description = config4.describe();
                                 StringBuilder sb = new StringBuilder();
                                 LogFormatter.appendTo("",
                                       "", templateName, sb);
                                 ErrorLogger.logError(description,
                                       LogFormatter.formatBuilder(sb,
                                             "", ""), null, null);
                                 adapter = null;
                              }
                           } else {
                              adapter = null;
                           }

                           WebViewEventForwarder preload = new WebViewEventForwarder(
                                 config4, false);
                           WebViewEventForwarder onLoaded =
                                 new WebViewEventForwarder(config4, true);
                           KeyBuilder keyBuilder = config4.keyBuilder;
                           AdCallbacks callbacks = new AdCallbacks(config4, onLoaded, preload);
                           ErrorHandler errorHandler = new ErrorHandler(config4);
                           keyBuilder.getClass();
                           TaskRunner.execute(
                                 new AdLoadRunnable(keyBuilder, templateJson, adapter, callbacks, errorHandler));
                        }

                        config4.markHandled(AdConfig4.TYPE_TEMPLATE, entry);
                     }
                     break;
                  case -787751952:
                     if (type.equals(AdConfig4.TYPE_WEB_EVENTS)) {
                        JSONObject webEventsJson = config4.resolveJson(entry.key);
                        if (webEventsJson != null) {
                           WebEventTracker tag =
                                 new WebEventTracker(config4, false);
                           WebEventTracker loadedTracker =
                                 new WebEventTracker(config4, true);
                           KeyBuilder keyBuilder = config4.keyBuilder;
                           ForwardingWebViewListener listener =
                                 new ForwardingWebViewListener(config4, loadedTracker, tag);
                           keyBuilder.getClass();
                           TaskRunner.execute(new CacheUpdateTask(keyBuilder, webEventsJson, listener));
                        }

                        config4.markHandled(AdConfig4.TYPE_WEB_EVENTS, entry);
                     }
                     break;
                  case 1144592183:
                     if (type.equals(AdConfig4.TYPE_CALLBACKS)) {
                        ArrayList list1 = config4.collectList(entry.listKey);
                        AdCallbackHolder hold = new AdCallbackHolder(config4, list1);
                        config4.registration = new CallbackRegistration(hold);
                     }
                     break;
                  case 3619493:
                     if (type.equals(AdConfig4.TYPE_EVENTS)) {
                        JSONObject eventsJson = config4.resolveJson(entry.key);
                        if (eventsJson != null) {
                           String tag = entry.tag;
                           EventDispatcher successDispatcher =
                                 new EventDispatcher(config4, true);
                           EventDispatcher failureDispatcher = new EventDispatcher(config4, false);
                           if (!TextUtils.isEmpty(tag)) {
                              TemplateNode node =
                                    tag != null ? config4.loader.resolveConfigValue(tag) : null;
                              if (node != null) {
                                 RequestPair info =
                                       new RequestPair(config4, node);
                                 KeyBuilder keyBuilder = config4.keyBuilder;
                                 NativeCallbacks callbacks = new NativeCallbacks(config4, successDispatcher, failureDispatcher);
                                 keyBuilder.getClass();
                                 TaskRunner.execute(new TemplateRunnable(keyBuilder, eventsJson, info, callbacks));
                              } else {
                                 String description = config4.describe();
                                 StringBuilder sb = new StringBuilder();
                                 LogFormatter.appendTo("",
                                       "", tag, sb);
                                 ErrorLogger.logError(description,
                                       LogFormatter.formatBuilder(sb,
                                             "", ""), null, null);
                              }
                           } else {
                              KeyBuilder keyBuilder = config4.keyBuilder;
                              NativeCallbacks callbacks = new NativeCallbacks(config4, successDispatcher, failureDispatcher);
                              keyBuilder.getClass();
                              TaskRunner.execute(new TemplateRunnable(keyBuilder, eventsJson, null, callbacks));
                           }
                        }

                        config4.markHandled(AdConfig4.TYPE_EVENTS, entry);
                     }
               }
            }
         }

         String reportName = StringFog.decrypt("", "");
         ArrayList reportItems = new ArrayList();
         TaskRunner.executeLater(new SubmitTask(config4, reportName, reportItems));
         TaskRunner.execute(new SetStatusTask(config4, reportName, reportItems));
         ReportRunnable report = new ReportRunnable(config4, reportName, reportItems);

         try {
            TaskRunner.executeSafely(new DestroyTask(report));
         } catch (Throwable ignored) {
         }
      }

      ConfigLock host = this.host;
      host.getClass();
      TaskRunner.execute(new HostNotifier(host, loader));
      AdStateManager host1 = host.stateManager;
      if (host1 != null) {
         String id = this.adUnitId;
         State state = State.DEFAULT;
         TaskRunner.execute(new AdSessionTask(host1, id, state));
      }

      String logTag = StringFog.decrypt("", "");
      String suffix = StringFog.decrypt("", "");
      String title = this.loader.config.title;
      String message = title + suffix;
      AdLog.logDebugForced(logTag, message);
   }

   @Override
   public final void onFailure(Throwable error) {
      ConfigLock host = this.host;
      AdSessionManager loader = this.loader;
      host.getClass();
      TaskRunner.execute(new JsonFlagUpdater(host, loader));
      AdStateManager stateManager = host.stateManager;
      if (stateManager != null) {
         String id = this.adUnitId;
         ErrorCode code = ErrorCode.LOAD_FAILED;
         TaskRunner.execute(new CacheCommitTask(stateManager, id, code));
      }

      String failureTag = StringFog.decrypt("", "");
      StringBuilder failureBuilder = new StringBuilder();
      String prefix = StringFog.decrypt("", "");
      StringBuilder withPrefix = failureBuilder.append(prefix);
      String title = this.loader.config.title;
      LogFormatter.logFailure(failureTag, LogFormatter.formatBuilder(withPrefix.append(title), "", ""), error, true, true, true);
      String errorTag = StringFog.decrypt("", "");
      StringBuilder errorBuilder = new StringBuilder();
      String errorPrefix = StringFog.decrypt("", "");
      errorBuilder = errorBuilder.append(errorPrefix);
      String errorTitle = this.loader.config.title;
      errorBuilder = errorBuilder.append(errorTitle);
      String errorSuffix = StringFog.decrypt("", "");
      String errorMessage = errorBuilder.append(errorSuffix).toString();
      AdLog.logErrorForced(errorTag, errorMessage);
   }
}
