package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class LoadTask2 extends BaseTask {
   public final LoadHost host;
   public final String placementId;

   public LoadTask2(LoadHost host, String placementId) {
      this.host = host;
      this.placementId = placementId;
   }

   @Override
   public final void run() {
      if (!this.host.configLock.disabled.get()) {
         AdLog.logDebugForced(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.placementId);

         try {
            LoadHost loadHost = this.host;
            loadHost.configLock.load(loadHost.loadContext, loadHost.adUnitId, this.placementId, loadHost.listener, loadHost.options);
         } catch (Throwable error) {
            AdStateManager stateManager = this.host.configLock.stateManager;
            if (stateManager != null) {
               TaskRunner.dispatch(new CacheCommitTask(stateManager, this.placementId, ErrorCode.LOAD_EXCEPTION));
            }

            ConfigLock configLock = this.host.configLock;
            HashMap errors;
            synchronized(configLock) {
               errors = configLock.errors;
            }

            // в таблицу ошибок записывается исходная причина
            Throwable rootCause = error;

            while(rootCause.getCause() != null) {
               rootCause = rootCause.getCause();
            }

            errors.put(this.host.adUnitId, rootCause.toString());
            LogFormatter.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.placementId, error, true, true, true);
         }

      }
   }
}
