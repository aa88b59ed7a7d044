package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AdConstants {
  public static final String KEY_PRIMARY = StringFog.decrypt("", "");
  public static final String KEY_SECONDARY = StringFog.decrypt("", "");
  public static final String KEY_TERTIARY = StringFog.decrypt("", "");
}
