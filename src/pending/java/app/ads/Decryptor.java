package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import app.ads.text.Strings;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Decryptor {
    public final EcCryptoUtil crypto;
    public volatile PriorityDescriptor result;
    public final PayloadBuilder sessionManager;
    public final TimedCache tokenCache;
    public final DeviceInfo options;
    public final PayloadHolder keyStore;
    public Context appContext;
    public MediationManager2 config;

    public Decryptor(DeviceInfo options) {
        EcCryptoUtil crypto = new EcCryptoUtil();
        this.result = new PriorityDescriptor(new AdItemBuckets());
        this.options = options;
        this.crypto = crypto;
        this.keyStore = new PayloadHolder();
        this.sessionManager = new PayloadBuilder(crypto, keyStore, options);
        this.tokenCache = new TimedCache();
    }

    public PriorityDescriptor runChecks() {
        if (config == null) {
            throw new IllegalStateException(StringFog.decrypt("", ""));
        }

        List<String> allDetectedErrors = new ArrayList<>();
        List<Integer> allBlockedCodes = new ArrayList<>();

        ScanConfig scanAnalysis;
        try {
            TrackerScanner tracker = config.tracker;
            Context context = config.context;
            tracker.getClass();
            scanAnalysis = TrackerScanner.scan(context);
        } catch (Exception e) {
            allDetectedErrors.add(StringFog.decrypt("", "") + e.getMessage());
            List<Integer> fallbackCodes = new ArrayList<>();
            fallbackCodes.add(7);
            scanAnalysis = new ScanConfig(true, true, fallbackCodes);
        }
        allBlockedCodes.addAll(scanAnalysis.codes);

        PolicyResult googlePlayChecks;
        try {
            StoreChecker store = config.store;
            Context context = config.context;
            store.getClass();
            googlePlayChecks = StoreChecker.check(context);
        } catch (Exception e) {
            allDetectedErrors.add(StringFog.decrypt("", "") + e.getMessage());
            List<Integer> fallbackCodes = new ArrayList<>();
            fallbackCodes.add(21);
            googlePlayChecks = new PolicyResult(true, true, true, true, fallbackCodes);
        }
        allBlockedCodes.addAll(googlePlayChecks.codes);

        Map<String, String> networkDetailsMap = new HashMap<>();
        List<Integer> critical = new ArrayList<>();
        List<Integer> sensitive = new ArrayList<>();
        List<KeyValue> networkResults = new ArrayList<>();

        for (SettingsProvider network : config.networks) {
            try {
                ResponseKey response = network.getSettings();
                networkResults.add(new KeyValue(network.getName(), response));
                allBlockedCodes.addAll(response.items);
                if (!response.enabled && response.label != null) {
                    allDetectedErrors.add(network.getName() + StringFog.decrypt("", "") + response.label);
                }
                if (response.name != null) {
                    networkDetailsMap.put(network.getName(), response.name);
                }
                network.getName();
                for (int code : response.items) {
                    if (code != 30 && code != 31 && code != 33 && code != 32 && code != 40 && code != 42 && code != 44 && code != 41) {
                        if (code == 63 || code == 64 || code == 61 || code == 62 || code == 60) {
                            critical.add(code);
                        } else if (code >= 50 && code <= 56) {
                            sensitive.add(code);
                        }
                    }
                }
            } catch (Exception e) {
                allDetectedErrors.add(network.getName() + StringFog.decrypt("", "") + e.getMessage());
                networkResults.add(new KeyValue(network.getName(), new ResponseKey(false, Collections.emptyList(), null, null)));
            }
        }

        int severity = 0;
        if (!scanAnalysis.recursive) severity++;
        if (!scanAnalysis.cacheable) severity++;
        if (!googlePlayChecks.allowed && !googlePlayChecks.verified && !googlePlayChecks.trusted && !googlePlayChecks.compliant) severity += 2;

        for (KeyValue result : networkResults) {
            if (result.value.enabled) {
                int source = MediationManager2.ERROR_CODES.get(result.key) != null ? MediationManager2.ERROR_CODES.get(result.key) : 1;
                severity += source;
            }
        }
        AdItemBuckets buckets = new AdItemBuckets();
        buckets.index = severity;
        buckets.items = critical;
        buckets.extras = sensitive;
        buckets.params = networkDetailsMap;
        buckets.ids = allBlockedCodes;
        buckets.keys = allDetectedErrors;
        return this.result = new PriorityDescriptor(buckets);
    }

    public void initialize(Context context) {
        this.appContext = context.getApplicationContext();

        config = new MediationManager2(this.appContext, Arrays.asList(
                new NetworkInfoProvider(this.appContext),
                new DeviceStateProvider(this.appContext),
                new PackageChecker(this.appContext),
                new SensorDataCollector(this.appContext)
        ));

        runChecks();
    }

    public byte[] decryptPayload(String tokenId, byte[] combinedB64) {
        TimedCache cache = this.tokenCache;
        CachedKey keyData = (CachedKey) cache.entries.remove(tokenId);
        if (keyData == null || System.currentTimeMillis() - keyData.createdAt > cache.maxAgeMillis) {
            keyData = null;
        }
        if (keyData == null) {
            throw new IllegalStateException(Strings.format("", "", tokenId));
        }

        final Charset charset = Encodings.UTF8;

        if (combinedB64.length < 29) {
            throw new IllegalArgumentException(LogFormatter.format(
                    new StringBuilder().append(StringFog.decrypt("", ""))
                            .append(combinedB64.length),
                    "", ""));
        }
        int saltLength = combinedB64[0] & 0xff;
        if (saltLength + 1 > combinedB64.length) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        final byte[] saltBytes = Arrays.copyOfRange(combinedB64, 1, 1 + saltLength);
        final byte[] encryptedDataBytes = Arrays.copyOfRange(combinedB64, 1 + saltLength, combinedB64.length);
        if (encryptedDataBytes.length < 16) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }

        byte[] salt = saltBytes;
        byte[] encryptedWithTag = encryptedDataBytes;
        byte[] ephemeralPubKeyBytes = keyData.data;

        crypto.getClass();
        // key-derivation info: shared prefix followed by the bytes 0, 1, 2
        byte[] infoPrefix = EcCryptoUtil.KEY_INFO;
        byte[] info = new byte[infoPrefix.length + 3];
        System.arraycopy(infoPrefix, 0, info, 0, infoPrefix.length);
        info[infoPrefix.length] = (byte) 0;
        info[infoPrefix.length + 1] = (byte) 1;
        info[infoPrefix.length + 2] = (byte) 2;
        final byte[] derivedKey = EcCryptoUtil.deriveKey(ephemeralPubKeyBytes, salt, info);
        final byte[] additionalData = keyData.key.getBytes(Encodings.UTF8);
        if (derivedKey.length != 32) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + derivedKey.length);
        }
        if (salt.length != 12) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + salt.length);
        }
        if (encryptedWithTag.length < 16) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        try {
            Cipher cipher = Cipher.getInstance(EcCryptoUtil.CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(derivedKey, StringFog.decrypt("", "")),
                    new GCMParameterSpec(128, salt));
            cipher.updateAAD(additionalData);
            return cipher.doFinal(encryptedWithTag);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }
}
