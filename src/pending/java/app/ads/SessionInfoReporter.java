package app.ads;

import android.content.Context;
import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Форматированное возвращение данных в сессию.
 */
public final class SessionInfoReporter extends BaseTask {
   public final SourceHolder reporter;
   public final boolean enabled;

   public SessionInfoReporter(SourceHolder reporter, boolean enabled) {
      this.reporter = reporter;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      AdSession session = this.reporter.source.controller.task.owner.session;
      String eventName = StringFog.decrypt("", "");
      DeferredContextTask task = this.reporter.source.controller.task;
      String name;
      if (task.secondFlag) {
         name = task.name;
         if (name == null) {
            name = StringFog.decrypt("", "");
         }
      } else {
         name = null;
      }

      ConfigLock configLock = this.reporter.source.controller.task.owner.configLock;
      new DeviceStateTracker(this.reporter.source.controller.task.owner.context);
      Context context = this.reporter.source.controller.task.owner.context;
      boolean enabled = this.enabled;
      InitState initState;
      synchronized(this.reporter.source.controller.task.owner) {
         initState = this.reporter.source.controller.task.owner.initState;
      }

      String description = ConstantsHolder.DESCRIPTION;
      JSONObject payload = new JSONObject();

      try {
         if (enabled) {
            payload.put(StringFog.decrypt("", ""), true);
         }

         if (initState.initialized) {
            payload.put(StringFog.decrypt("", ""), true);
         }

         payload.put(StringFog.decrypt("", ""), name);
         long startTime = InstanceRegistry.getInstance().startRealtime;
         if (startTime > 0L) {
            payload.put(StringFog.decrypt("", ""), SystemClock.elapsedRealtime() - startTime);
         }
      } catch (JSONException e) {
         String tag = ConstantsHolder.DESCRIPTION;
         AdLog.logError(tag, tag, StringFog.decrypt("", ""), e, (Thread)null, false);
      }

      JsonUtils.mergeJson(payload, configLock.toJson(), false);
      JSONObject wrapper = new JSONObject();
      JSONObject errorsJson = new JSONObject();

      try {
         HashMap errors;
         synchronized(configLock) {
            errors = configLock.errors;
         }

         Set keys = errors.keySet();
         for (String key : new HashSet<String>(keys)) {
            HashMap currentErrors;
            synchronized(configLock) {
               currentErrors = configLock.errors;
            }
            errorsJson.put(key, (String)currentErrors.get(key));
         }

         wrapper.put(StringFog.decrypt("", ""), errorsJson);
      } catch (JSONException e) {
         String tag = ConfigLock.TAG;
         AdLog.logError(tag, tag, StringFog.decrypt("", ""), e, (Thread)null, false);
      }

      JsonUtils.mergeJson(payload, wrapper, false);
      session.sendEvent(eventName, payload, (ResponseInvoker)null, (ResponseInvoker)null);
      DeferredContextTask currentTask = this.reporter.source.controller.task;
      if (currentTask.thirdFlag) {
         AdSession ownerSession = currentTask.owner.session;
         ownerSession.getClass();
         TaskRunner.post(new ReportSessionTask(ownerSession));
      }

   }
}
