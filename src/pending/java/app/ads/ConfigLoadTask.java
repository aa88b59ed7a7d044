package app.ads;

import android.text.TextUtils;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import core.util.Strings;

public final class ConfigLoadTask extends BaseTask {
    public final EventReporter owner;
    public final String url;
    public final ConfigRequest state;
    public final String cacheKey;
    public final ConfigCallback callback;

    public ConfigLoadTask(EventReporter eventReporter, String url, ConfigRequest state, String cacheKey, ConfigCallback callback) {
        this.owner = eventReporter;
        this.url = url;
        this.state = state;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    public static String decryptPayload(String encrypted) throws JSONException {
        JSONObject json = new JSONObject(encrypted);

        String dataStr = json.optString(StringFog.decrypt("", ""));
        if (TextUtils.isEmpty(dataStr)) return encrypted;
        String ivHex = json.optString(StringFog.decrypt("", ""));
        String saltHex = json.optString(StringFog.decrypt("", ""));
        String password = EventReporter.endpoint;

        InputStream input = null;
        byte[] buffer = null;
        String log = StringConstants.TAG;
        try {
            byte[] encData = Base64.decode(dataStr.getBytes(), 0);
            encData = Arrays.copyOfRange(encData, 16, encData.length);
            try {
                // IV and salt arrive as hex strings
                int ivLength = ivHex.length();
                byte[] iv = new byte[ivLength / 2];
                for (int i = 0; i < ivLength; i += 2) {
                    iv[i / 2] = (byte) (Character.digit(ivHex.charAt(i + 1), 16) + (Character.digit(ivHex.charAt(i), 16) << 4));
                }
                int saltLength = saltHex.length();
                byte[] salt = new byte[saltLength / 2];
                for (int i = 0; i < saltLength; i += 2) {
                    salt[i / 2] = (byte) (Character.digit(saltHex.charAt(i + 1), 16) + (Character.digit(saltHex.charAt(i), 16) << 4));
                }

                Cipher cipher = Cipher.getInstance(StringFog.decrypt("", ""));
                PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                SecretKey secretKey = SecretKeyFactory.getInstance(StringFog.decrypt("", ""), StringFog.decrypt("", "")).generateSecret(keySpec);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                input = new CipherInputStream(new ByteArrayInputStream(encData), cipher);

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int len = input.read(buf);
                while (len > -1) {
                    os.write(buf, 0, len);
                    len = input.read(buf);
                }

                encData = os.toByteArray();
                buffer = encData;
            } catch (Throwable e) {
                LogFormatter.log(log, StringFog.decrypt("", ""), e, false);
            }
        } catch (Throwable e2) {
            LogFormatter.log(log, StringFog.decrypt("", ""), e2, false);
        } finally {
            if (input != null) try {
                input.close();
            } catch (Throwable ignored) {
            }
        }

        if (buffer == null) return "";

        try {
            byte[] resultBytes = buffer;
            // gzip magic bytes 0x1f 0x8b
            if (buffer.length >= 2 && (buffer[0] & 0xff) == 31 && ((buffer[1] & 255) == 139)) {
                resultBytes = LogFormatter.gunzip(buffer);
            }
            return new String(resultBytes, StringFog.decrypt("", ""));
        } catch (IOException e) {
            LogFormatter.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
            return "";
        }
    }

    @Override
    public final void run() {
        final String configUrl = this.url;
        final ConfigRequest state = this.state;
        final String cacheKey = this.cacheKey;
        final ConfigCallback callback = this.callback;

        ConnectivityReceiver receiver = owner.config.receiver;
        boolean connected;
        synchronized (receiver) {
            connected = receiver.online;
        }

        if (!connected) {
            enqueueRetry(state, callback);
        } else {
            try {
                AdResult result = AdHttpClient.fetch(configUrl);

                if (result == null || result.status.code != 200) {
                    boolean removeFlag = result != null && (result.status.code == 403 || result.status.code == 404);

                    connected = owner.config.receiver.isRegistered();
                    if (!connected) {
                        enqueueRetry(state, callback);
                    } else if (removeFlag && configUrl.contains(StringFog.decrypt("", ""))) {
                        state.includeSession = false;
                        owner.lookupCached(state, callback);
                    } else if (removeFlag && configUrl.endsWith(StringFog.decrypt("", ""))) {
                        state.includeFlag = false;
                        owner.lookupCached(state, callback);
                    } else {
                        LogFormatter.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + configUrl + StringFog.decrypt("", "") + (result != null ? result.status.code : -1), null, false);
                        owner.getClass();
                        TaskRunner.post(new ConfigResultTask(callback, cacheKey, null));
                    }
                } else {
                    String payload = decryptPayload(result.body);

                    boolean canEncode = Charset.forName(StringFog.decrypt("", "")).newEncoder().canEncode(payload);

                    if (!canEncode) {
                        LogFormatter.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + configUrl + StringFog.decrypt("", ""), null, false);
                        owner.getClass();
                        TaskRunner.post(new ConfigResultTask(callback, cacheKey, null));
                    } else if (TextUtils.isEmpty(payload)) {
                        LogFormatter.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + configUrl, null, false);
                        owner.getClass();
                        TaskRunner.post(new ConfigResultTask(callback, cacheKey, null));
                    } else {
                        CacheStore cacheStore = owner.cache;
                        cacheStore.put(cacheKey, payload);
                        String timestampKey = cacheKey + StringFog.decrypt("", "");
                        String log = StringConstants.TAG;
                        cacheStore.put(timestampKey, Long.toString(Calendar.getInstance().getTimeInMillis()));
                        owner.getClass();
                        TaskRunner.post(new ConfigResultTask(callback, cacheKey, payload));
                    }
                }
            } catch (Exception e) {
                connected = owner.config.receiver.isRegistered();
                if (!connected) {
                    enqueueRetry(state, callback);
                } else {
                    LogFormatter.log(StringFog.decrypt("", ""), Strings.format("bWbOsCvZu9ZcYNWxPtmu1kV7yLp5qqjBQXrb/z+Ls94I\n", "KBS831n53LM=\n", configUrl), e, false);
                    owner.getClass();
                    TaskRunner.post(new ConfigResultTask(callback, cacheKey, null));
                }
            }
        }
    }

    // Retries the load once connectivity is back
    public final void enqueueRetry(final ConfigRequest state, final ConfigCallback callback) {
        ConnectivityReceiver receiver = owner.config.receiver;
        RetryListener listener = new RetryListener(this, state, callback);
        synchronized (receiver) {
            receiver.listeners.add(listener);
        }
    }
}
