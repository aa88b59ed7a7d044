package app.ads;

import android.content.Context;
import android.text.TextUtils;

public final class ResponseHandler implements StringListener {
   public final ConfigLock host;
   public final boolean silent;
   public final String tag;
   public final Context context;
   public final AdapterBase2 callback;
   public final String requestId;
   public final AdapterBase request;
   public final OnceTask options;

   public ResponseHandler(
      ConfigLock host,
      boolean silent,
      String tag,
      Context context,
      AdapterBase2 callback,
      String requestId,
      AdapterBase request,
      OnceTask options
   ) {
      this.host = host;
      this.silent = silent;
      this.tag = tag;
      this.context = context;
      this.callback = callback;
      this.requestId = requestId;
      this.request = request;
      this.options = options;
   }

   @Override
   public final void onValue(String value) {
      if (TextUtils.isEmpty(value)) {
         if (!silent) {
            AdStateManager stateManager = this.host.stateManager;
            if (stateManager != null) {
               String tag = this.tag;
               ErrorCode code = ErrorCode.LOAD_CANCELLED;
               TaskRunner.execute(new CacheCommitTask(stateManager, tag, code));
            }
         }
      } else {
         AdSessionManager manager = null;
         ConfigLock base = host;
         Context info = context;
         AdapterBase2 loader = callback;
         base.getClass();
         if (!TextUtils.isEmpty(value)) {
            AdConfig3 config = new AdConfig3(value, base.listener);
            manager = new AdSessionManager(info, config, base.loader, base.eventSink, loader);
         }

         ConfigLock taskHost = this.host;
         Context taskContext = this.context;
         String taskRequestId = this.requestId;
         String taskTag = this.tag;
         AdapterBase taskRequest = this.request;
         AdapterBase2 taskCallback = this.callback;
         OnceTask taskOptions = this.options;
         taskHost.getClass();
         TaskRunner.post(new RequestTask(taskHost, manager, taskRequest, taskTag, false, taskOptions, taskRequestId, taskCallback,
               taskContext));
      }
   }
}
