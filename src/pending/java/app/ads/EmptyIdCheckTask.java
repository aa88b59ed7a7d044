package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EmptyIdCheckTask extends BaseTask {
   public final LoadTask owner;
   public final String adId;

   public EmptyIdCheckTask(LoadTask ctx, String adId) {
      this.owner = ctx;
      this.adId = adId;
   }

   @Override
   public final void run() {
      SourceHolder holder = this.owner.callback;
      boolean empty = TextUtils.isEmpty(this.adId);
      if (empty) {
         CacheStore cache = holder.source.controller.session.services.cacheStore;
         String tag = StringFog.decrypt("", "");
         String msg = StringFog.decrypt("", "");
         cache.getClass();
         CacheStore.getHandler().post(new SessionPostTask(cache, tag, msg));
      }

      TaskRunner.submit(new SessionInfoReporter(holder, empty));
   }
}
