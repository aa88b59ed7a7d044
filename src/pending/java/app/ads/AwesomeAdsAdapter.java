package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsAdapter extends AdapterBase {
   @Override
   public final AdapterBase2 createAdapter() {
      return new SaBannerHost(StringFog.decrypt("", ""));
   }

   @Override
   public final Class getAdClass() {
      return AwesomeAds.class;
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
