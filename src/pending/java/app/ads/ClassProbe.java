/*
 * Builds a fixed, ordered table of ad adapters grouped into stages, and tests whether an adapter's
 * SDK classes can be loaded at runtime. The static initializer runs three chains of
 * LogFormatter.putStage calls. Each chain starts from its own decrypted seed key and feeds each
 * returned key into the next call. It ends by putting a two-adapter list under the last key it
 * gets back. The finished map is exposed read-only as STAGES, so its entries and order are fixed
 * once the class loads. isClassAvailable works on any single adapter and does not read the table.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ClassProbe {
    public static final String KEY = StringFog.decrypt("", "");
    public static final List NAMES = Arrays.asList(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""));
    /**
     * Map from stage key to that stage's adapters, assigned once in the static block below.
     */
    public static final Map STAGES;

    static {
        // Each call registers the adapters under the current key and returns the next key
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String key = LogFormatter.putStage(new AdapterBase[]{new FirstNetworkAdapter()}, linkedHashMap, StringFog.decrypt("", ""), "", "");
        String key2 = LogFormatter.putStage(new AdapterBase[]{new UnityAdapterInfo2(), new UnityAdapterInfo()}, linkedHashMap, key, "", "");
        String key3 = LogFormatter.putStage(new AdapterBase[]{new AdMobAdapterInfo()}, linkedHashMap, key2, "", "");
        String key4 = LogFormatter.putStage(new AdapterBase[]{new MobileAdsAdapter()}, linkedHashMap, key3, "", "");
        String key5 = LogFormatter.putStage(new AdapterBase[]{new FifthNetworkAdapter()}, linkedHashMap, key4, "", "");
        String key6 = LogFormatter.putStage(new AdapterBase[]{new SixthNetworkAdapter()}, linkedHashMap, key5, "", "");
        String key7 = LogFormatter.putStage(new AdapterBase[]{new MBridgeSdkAdapter(), new MBridgeAdapter()}, linkedHashMap, key6, "", "");
        String key8 = LogFormatter.putStage(new AdapterBase[]{new EighthNetworkAdapter()}, linkedHashMap, key7, "", "");
        // The last key of this chain is not passed on; it maps directly to a fixed-size
        // Arrays.asList holding both Vungle adapters, which closes the chain. The two later chains
        // close the same way.
        linkedHashMap.put(LogFormatter.putStage(new AdapterBase[]{new InneractiveAdapter()}, linkedHashMap, key8, "", ""), Arrays.asList(new AdapterBase[]{new VungleAdapterInfo(), new VungleAdapterInfo2()}));
        // A new chain starts here from a fresh seed key, not from the previous chain's result.
        String key9 = LogFormatter.putStage(new AdapterBase[]{new PangleAdapter(), new PangleSdkAdapter()}, linkedHashMap, StringFog.decrypt("", ""), "", "");
        String key10 = LogFormatter.putStage(new AdapterBase[]{new MolocoAdapter()}, linkedHashMap, key9, "", "");
        String key11 = LogFormatter.putStage(new AdapterBase[]{new TwelfthNetworkAdapter()}, linkedHashMap, key10, "", "");
        String key12 = LogFormatter.putStage(new AdapterBase[]{new InMobiAdapterInfo()}, linkedHashMap, key11, "", "");
        String key13 = LogFormatter.putStage(new AdapterBase[]{new TapjoyAdapter()}, linkedHashMap, key12, "", "");
        String key14 = LogFormatter.putStage(new AdapterBase[]{new DTBAdRequestAdapter()}, linkedHashMap, key13, "", "");
        String key15 = LogFormatter.putStage(new AdapterBase[]{new SixteenthNetworkAdapter()}, linkedHashMap, key14, "", "");
        String key16 = LogFormatter.putStage(new AdapterBase[]{new FiveAdAdapterInfo()}, linkedHashMap, key15, "", "");
        String key17 = LogFormatter.putStage(new AdapterBase[]{new PlacementTypeSpec()}, linkedHashMap, key16, "", "");
        String key18 = LogFormatter.putStage(new AdapterBase[]{new NineteenthNetworkAdapter()}, linkedHashMap, key17, "", "");
        linkedHashMap.put(LogFormatter.putStage(new AdapterBase[]{new MyTargetNetwork()}, linkedHashMap, key18, "", ""), Arrays.asList(new AdapterBase[]{new PresageAdapterInfo(), new OguryAdapterInfo()}));
        String key19 = LogFormatter.putStage(new AdapterBase[]{new HyBidAdapter()}, linkedHashMap, StringFog.decrypt("", ""), "", "");
        String key20 = LogFormatter.putStage(new AdapterBase[]{new SmaatoNetworkInfo()}, linkedHashMap, key19, "", "");
        String key21 = LogFormatter.putStage(new AdapterBase[]{new AwesomeAdsAdapter()}, linkedHashMap, key20, "", "");
        linkedHashMap.put(LogFormatter.putStage(new AdapterBase[]{new GdtAdapter()}, linkedHashMap, key21, "", ""), Arrays.asList(new AdapterBase[]{new MobileAdsAdapter2(), new YandexAdsNetwork()}));
        // Wrapping blocks put and remove through STAGES; the adapter lists inside are the ones
        // built above.
        STAGES = Collections.unmodifiableMap(linkedHashMap);
    }

    /**
     * Returns false on any Throwable, so a missing SDK (ClassNotFoundException,
     * NoClassDefFoundError or another linkage error) counts as unavailable instead of propagating
     * to the caller.
     */
    public static boolean isClassAvailable(AdapterBase adapterBase) {
        try {
            // Unless LogFormatter's runtime class name is exactly "qp.l0", the adapter's
            // getAdClass does the lookup; otherwise the class is loaded by the name getVersion
            // returns.
            if (!LogFormatter.class.getName().equals("qp.l0")) {
                adapterBase.getAdClass();
            } else {
                String version = adapterBase.getVersion();
                InstanceRegistry instance = RegistryProvider.getInstance();
                JSONObject config;
                // applyConfig is read under the instance lock; the flag check then runs on the
                // local copy outside it.
                synchronized (instance) {
                    config = instance.applyConfig;
                }
                if (config != null && config.optBoolean(instance.KEY_LOG_LEVEL, false)) {
                    // With initialize=false and ClassProbe's loader, this only checks that the
                    // class resolves and does not run its static initializers.
                    Class.forName(version, false, ClassProbe.class.getClassLoader());
                } else {
                    // The one-argument form uses the caller's loader and initializes the class, so
                    // a failing static initializer also yields false.
                    Class.forName(version);
                }
            }
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
