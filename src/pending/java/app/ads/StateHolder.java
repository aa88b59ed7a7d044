package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StateHolder {

  public static final String TAG = StringFog.decrypt(
      "",
      ""
  );

  public static final StateHolder INSTANCE = new StateHolder();

  public volatile PriorityDescriptor identity;
  public volatile boolean disabled;
}
