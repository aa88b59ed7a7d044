package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ThresholdAdapter extends ThrowingMatcher {
   public ThresholdAdapter(ChainableCall first, ChainableCall second) {
      super(first, second);
   }

   @Override
   public final String getKey() {
      return StringFog.decrypt("", "");
   }

   @Override
   public final boolean isValid(int value) {
      boolean valid;
      if (value >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
