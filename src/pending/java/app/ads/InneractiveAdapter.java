package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InneractiveAdapter extends AdapterBase {
   @Override
   public final AdapterBase2 createAdapter() {
      return new FullscreenHost(StringFog.decrypt("", ""));
   }

   @Override
   public final Class getAdClass() {
      return InneractiveAdManager.class;
   }

   @Override
   public final String getAdapterName() {
      return StringFog.decrypt("", "");
   }

   @Override
   public final String getVersion() {
      return StringFog.decrypt("", "");
   }
}
