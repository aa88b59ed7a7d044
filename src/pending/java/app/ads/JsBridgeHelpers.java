/*
 * Static helpers give bridge callers read access to shared ad-quality state: the config holder and
 * native config from InstanceRegistry, the stats snapshot, the event listener on AdTracker, and
 * fields of an AdConfig4's runtime. Callers pass arguments as an ArrayList, and each helper reads
 * them by position and expected type through ArgUtils. Shared objects are read in the same way
 * each time: the reference is taken while holding that singleton's monitor, and then it is used
 * after the lock is released.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public final class JsBridgeHelpers extends ArgUtils {

  // The decrypted values are not kept.
  static {
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
    StringFog.decrypt(
        "",
        ""
    );
  }

  /**
   * The lock covers only reading the holder's json reference. JsonUtils.copyJson is applied to
   * that reference outside the lock, and the result of that call is what gets returned.
   */
  public static JSONObject getConfigCopy() {
    ConfigHolder configHolder = InstanceRegistry.getInstance();
    JSONObject json;
    synchronized (configHolder) {
      json = configHolder.json;
    }
    return JsonUtils.copyJson(json, false);
  }

  public static double getRate() {
    ConfigHolder configHolder = InstanceRegistry.getInstance();
    JSONObject json;
    synchronized (configHolder) {
      json = configHolder.json;
    }
    // optDouble falls back to 1.0 when KEY_RATE is absent or cannot be read as a number. The
    // holder's json must be non-null, or this line throws.
    return json.optDouble(configHolder.KEY_RATE, 1.0);
  }

  public static Activity getCurrentActivity() {
    return LifecycleBase.getInstance().getCurrentActivity();
  }

  /**
   * This and the next three accessors each follow a field chain from config.runtime, so they need
   * a non-null config, runtime and metadata or identifiers object.
   */
  public static String getMetadataId(AdConfig4 config) {
    return config.runtime.metadata.id;
  }

  public static String getMetadataTag(AdConfig4 config) {
    return config.runtime.metadata.tag;
  }

  public static String getSecondaryIdentifier(AdConfig4 config) {
    return config.runtime.identifiers.getSecondary();
  }

  public static String getPrimaryIdentifier(AdConfig4 config) {
    return config.runtime.identifiers.getPrimary();
  }

  public static JSONObject getNativeConfig() {
    JsonConfig nativeConfig = InstanceRegistry.getInstance().nativeConfig;
    JSONObject json;
    synchronized (nativeConfig) {
      json = nativeConfig.json;
    }
    // The shared JSONObject is returned as is, not copied. Any change a caller makes to it is seen
    // by every other reader of nativeConfig.
    return json;
  }

  public static JSONObject getStats() {
    StatsTracker tracker = StatsTracker.getInstance();
    StatsSnapshot stats;
    synchronized (tracker) {
      stats = tracker.stats;
    }
    // Only the snapshot reference is read under the tracker's lock. Its values, counts, timestamp
    // and extras are read afterwards, outside the lock.
    return JsonUtils.buildStats(stats.values, stats.counts, stats.timestamp, stats.extras);
  }

  public static long getTimestamp() {
    StatsTracker tracker = StatsTracker.getInstance();
    StatsSnapshot stats;
    synchronized (tracker) {
      stats = tracker.stats;
    }
    return stats.timestamp;
  }

  public static String getSdkVersion() {
    return IronSourceAdQuality.getSDKVersion();
  }

  public static String getIdentityId() {
    ConfigHolder configHolder = InstanceRegistry.getInstance();
    JSONObject json;
    synchronized (configHolder) {
      json = configHolder.json;
    }
    // optBoolean defaults to false, so a missing KEY_SHARE_IDENTITY makes this return null. The id
    // is returned only when sharing is on and identityInfo is set. identityInfo is read outside
    // the lock.
    if (json.optBoolean(configHolder.KEY_SHARE_IDENTITY)) {
      IdentityInfo identityInfo = configHolder.identityInfo;
      if (identityInfo != null) {
        return identityInfo.id;
      }
    }
    return null;
  }

  public static void logMessage(ArrayList args) {
    String tag = StringFog.decrypt("", "");
    // The same tag value is passed as both of the first two arguments. The message is the first
    // bridge argument, requested as a String.
    AdLog.logInfo(tag, tag, (String) ArgUtils.getArgument(args, 0, String.class), true);
  }

  public static long currentTimeMillis() {
    // Touches StringConstants so that the class is initialized.
    String unused = StringConstants.DEFAULT;
    return Calendar.getInstance().getTimeInMillis();
  }

  public static void handleMessage(AdConfig4 config, ArrayList args) {
    String name = (String) ArgUtils.getArgument(args, 0, String.class);
    JSONObject interactionData = (JSONObject) ArgUtils.getArgument(args, 1, JSONObject.class);
    // The first two arguments are forwarded as they come back from getArgument. This method does
    // not check them for null before calling onMessage.
    config.onMessage(name, interactionData);
  }

  public static void addBinding(AdConfig4 config, Scope request, ArrayList args) {
    TemplateNode node = (TemplateNode) ArgUtils.getArgument(
        args, 0, TemplateNode.class
    );
    // If no TemplateNode is found at position 0, nothing is registered.
    if (node == null) {
      return;
    }
    TemplateBinding binding = new TemplateBinding(node, request, config);
    // The binding ties the node to the caller's scope and config, and it is stored in the registry
    // of this config's runtime.
    config.runtime.registry.bindings.add(binding);
  }

  /**
   * Each call creates a new handler. This also holds for the two factories below and for
   * newRequestHandler.
   */
  public static BridgeHandler newBridgeHandler() {
    return new BridgeHandler();
  }

  public static SdkSettingsBridge newSettingsBridge() {
    return new SdkSettingsBridge();
  }

  public static BridgeCallback newBridgeCallback() {
    return new BridgeCallback();
  }

  public static boolean isEnabled() {
    // The enabled flag is read without taking the registry's lock, unlike the config reads above.
    return InstanceRegistry.getInstance().enabled;
  }

  public static Context getContext(AdConfig4 config) {
    return config.runtime.context;
  }

  public static SdkRuntime getRuntime(AdConfig4 config) {
    return config.runtime;
  }

  // Compares the stored descriptor with the current one; a mismatch or an error disables further checks.
  public static boolean isVerified() {
    ConfigHolder configHolder = InstanceRegistry.getInstance();
    JSONObject json;
    synchronized (configHolder) {
      json = configHolder.json;
    }
    // With KEY_DEBUG absent or false, verification is skipped and the result is always true.
    if (!json.optBoolean(configHolder.KEY_DEBUG, false)) {
      return true;
    }
    StateHolder holder = StateHolder.INSTANCE;
    // This method sets disabled but never clears it. After one failure, every later call with
    // debug on returns false at this point.
    if (holder.disabled || holder.identity == null) {
      return false;
    }
    try {
      PriorityDescriptor current = holder.identity;
      Decryptor decryptor = Environment2.INSTANCE.decryptor;
      PriorityDescriptor expected;
      if (decryptor == null) {
        expected = null;
      }
      else {
        expected = decryptor.getDescriptor();
      }
      boolean isValid;
      // Both descriptors must exist and their describe() strings must match. A missing decryptor
      // leaves expected null, so the check fails and checking is disabled.
      if (current != null && expected != null) {
        isValid = expected.describe().equals(current.describe());
      }
      else {
        isValid = false;
      }
      if (!isValid) {
        holder.disabled = true;
      }
      return isValid;
    } catch (Exception exception) {
      // Any exception in the comparison, including one thrown from describe(), is logged and also
      // disables further checks.
      String str = StateHolder.TAG;
      AdLog.logError(
          str,
          str,
          StringFog.decrypt(
              "",
              ""
          ),
          exception,
          null,
          false
      );
      holder.disabled = true;
      return false;
    }
  }

  public static AdQualityRequestHandler newRequestHandler() {
    return new AdQualityRequestHandler();
  }

  public static void notifyListener(ArrayList args) {
    String name = (String) ArgUtils.getArgument(
        args, 0, String.class
    );
    // getListOrEmpty takes the index first and then the list, the reverse of getArgument.
    List payload = ArgUtils.getListOrEmpty(
        1, args
    );
    AdTracker tracker = AdTracker.getInstance();
    ConfigLock session;
    synchronized (tracker) {
      // The listener is read under the tracker's lock but invoked outside it. If no listener is
      // set, the event is dropped.
      session = tracker.eventListener;
    }
    if (session != null) {
      session.onEvent(name, payload);
    }
  }

  public static String getAdTypeName(ArrayList args) {
    Integer num = (Integer) ArgUtils.getArgument(args, 0, Integer.class);
    // The enum constant's name is lowercased, so a constant named REWARDED_VIDEO yields
    // "rewarded_video".
    return ISAdQualityAdType.fromInt(num)
        .name()
        .toLowerCase();
  }
}
