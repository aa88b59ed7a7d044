package app.ads;

import app.util.StringBuilderFactory;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdRequestInfo {
  public final String adUnitId;
  public final String placementName;
  public final String sourceName;
  public final int priority;
  public final String extra;

  public AdRequestInfo(String adUnitId, String placementName, String sourceName, int priority, String extra) {
    this.adUnitId = adUnitId;
    this.placementName = placementName;
    this.sourceName = sourceName;
    this.priority = priority;
    this.extra = extra;
  }

  @Override
  public final String toString() {
    String output = LogFormatter.format((new StringBuilder()).append(this.adUnitId).append(StringFog.decrypt("", "")).append(this.placementName).append(StringFog.decrypt("", "")).append(this.sourceName).append(StringFog.decrypt("", "")).append(this.priority), "uA==\n", "kXDkQw28LJw=\n");
    if (this.extra != null) {
      StringBuilder builder = StringBuilderFactory.create(output).append(StringFog.decrypt("", "")).append(this.extra);
      return LogFormatter.format(builder, "SA==\n", "dlQGsaxR0YU=\n");
    } else {
      return output;
    }
  }
}
