package app.ads;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import app.ads.StringUtil.Strings;

public abstract class AdHttpClient {
    public static final String LOG_TAG = StringFog.decrypt("", "");

    public static HttpURLConnection openConnection2(String endpoint) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(endpoint).openConnection());
        connection.setRequestMethod(StringFog.decrypt("", ""));
        connection.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        return connection;
    }

    public static AdResult fetch(String endpoint) {
        try {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(endpoint).openConnection());
            connection.setRequestMethod(StringFog.decrypt("", ""));
            String TAG = StringConstants.TAG;
            long elapsed = SystemClock.elapsedRealtime();
            String data = readResponse(connection, null);
            int statusCode = connection.getResponseCode();
            String statusMessage = connection.getResponseMessage();
            if (statusCode >= 400) {
                connection.disconnect();
            }
            return new AdResult(data, statusCode, statusMessage, SystemClock.elapsedRealtime() - elapsed);
        } catch (Throwable throwable) {
            String tag = LOG_TAG;
            AdLog.logError(tag, tag, StringFog.decrypt("", "") + throwable.getLocalizedMessage(), throwable, null, false);
            return null;
        }
    }

    public static AdResult post(JSONObject data, String endpoint, SdkSettings sdkSettings, Context context, boolean useEcEncryption) {
        try {
            HttpURLConnection connection = openConnection2(endpoint);
            String encryptionRequestId = null;
            byte[] ecEncryptedData;
            if (useEcEncryption) {
                try {
                    EcEncryptedPayload encrypted = encryptPayload(connection, data, endpoint, sdkSettings, context);
                    if (encrypted != null) {
                        ecEncryptedData = encrypted.data;
                        encryptionRequestId = encrypted.mimeType;
                    } else {
                        ecEncryptedData = null;
                    }
                } catch (Exception ecError) {
                    String tag = LOG_TAG;
                    AdLog.logVerbose(tag, tag, StringFog.decrypt("", "") + ecError.getMessage(), false);
                    ecEncryptedData = null;
                }
            } else {
                ecEncryptedData = null;
            }
            if (ecEncryptedData == null) {
                ecEncryptedData = compressBody(connection, data);
            }
            String TAG = StringConstants.TAG;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            connection.connect();
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.write(ecEncryptedData);
                out.flush();
            }
            String response = readResponse(connection, encryptionRequestId);
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();
            if (responseCode >= 400) {
                connection.disconnect();
            }
            long finishedAt = SystemClock.elapsedRealtime();
            return new AdResult(response, responseCode, responseMessage, finishedAt - elapsedRealtime);
        } catch (Throwable error) {
            String tag = LOG_TAG;
            AdLog.logError(tag, tag, StringFog.decrypt("", "") + error.getLocalizedMessage(), error, null, false);
        }
        return null;
    }

    public static EcEncryptedPayload encryptPayload(HttpURLConnection conn, JSONObject data, String endpoint, SdkSettings sdkSettings, Context context) throws UnsupportedEncodingException {
        if (sdkSettings != null && context != null) {
            String appKey;
            if (!TextUtils.isEmpty(sdkSettings.appKey)) {
                appKey = sdkSettings.appKey;
            } else {
                appKey = sdkSettings.appUserId;
            }
            if (appKey != null && !appKey.trim().isEmpty()) {
                // Use the last segment of the URL path as the endpoint name
                String cleanEndpoint;
                if (endpoint != null && !endpoint.isEmpty()) {
                    try {
                        String path = new URL(endpoint).getPath();
                        if (path != null && !path.isEmpty()) {
                            cleanEndpoint = path.replaceFirst(StringFog.decrypt("", ""), "");
                            int lastSlash = cleanEndpoint.lastIndexOf(47);
                            if (lastSlash >= 0) {
                                cleanEndpoint = cleanEndpoint.substring(lastSlash + 1);
                            }
                            if (cleanEndpoint.isEmpty()) {
                                cleanEndpoint = null;
                            }
                        } else {
                            cleanEndpoint = null;
                        }
                    } catch (MalformedURLException urlError) {
                        cleanEndpoint = null;
                    }
                } else {
                    cleanEndpoint = null;
                }
                if (cleanEndpoint != null) {
                    Decryptor decryptor2 = Environment2.crypto.decryptor;
                    if (decryptor2 != null) {
                        String requestId = UUID.randomUUID().toString();
                        byte[] body = sign(data).getBytes(StringFog.decrypt("", ""));
                        PayloadBuilder payLoader = decryptor2.payloads;
                        byte[] sharedSecret;
                        byte[] combined;
                        try {
                            byte[] privateKey = payLoader.config.privateKey();
                            DocumentState keyPair = payLoader.appInfo.generateKeyPairBytes();
                            byte[] nonce = new byte[12];
                            payLoader.appInfo.random.nextBytes(nonce);
                            long timestamp = System.currentTimeMillis();
                            byte[] payload = body;
                            if (payload.length != 0) {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(payload.length);
                                try (GZIPOutputStream gzip = new GZIPOutputStream(byteArrayOutputStream)) {
                                    gzip.write(payload);
                                    gzip.finish();
                                }
                                payload = byteArrayOutputStream.toByteArray();
                            }
                            sharedSecret = EcCryptoUtil.ecdhSharedSecret(keyPair.publicKey, privateKey);
                            // Key label followed by the bytes 0, 1, 2
                            byte[] info = new byte[EcCryptoUtil.keyLabelBytes.length + 1 + 2];
                            System.arraycopy(EcCryptoUtil.keyLabelBytes, 0, info, 0, EcCryptoUtil.keyLabelBytes.length);
                            info[EcCryptoUtil.keyLabelBytes.length] = 0;
                            info[EcCryptoUtil.keyLabelBytes.length + 1] = 1;
                            info[EcCryptoUtil.keyLabelBytes.length + 2] = 2;
                            byte[] salt = EcCryptoUtil.hkdfDerive(sharedSecret, nonce, info);
                            byte[] aad = payLoader.buildJson(cleanEndpoint, requestId, timestamp, decryptor2.priorityDescriptor);
                            AesGcmResult encrypted = EcCryptoUtil.encryptAesGcm(salt, nonce, payload, aad);
                            combined = PayloadBuilder.buildPacket(timestamp, nonce, keyPair.header, aad, encrypted.ciphertext);
                        } catch (Exception e) {
                            throw new RuntimeException(StringFog.decrypt("", ""), e);
                        }
                        CachedResource cachedResource = new CachedResource(requestId, sharedSecret, System.currentTimeMillis());
                        TimedCache timedCache2 = decryptor2.timedCache;
                        long currentTimeMillis = System.currentTimeMillis();
                        // Drop expired entries before caching the new one
                        Iterator iterator = timedCache2.cache.entrySet().iterator();
                        while (iterator.hasNext()) {
                            if (currentTimeMillis - ((CachedResource) ((Map.Entry) iterator.next()).getValue()).timestamp > timedCache2.expiryMillis) {
                                iterator.remove();
                            }
                        }
                        timedCache2.cache.put(cachedResource.key, cachedResource);
                        conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                        conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                        conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                        conn.setDoOutput(true);
                        return new EcEncryptedPayload(combined, requestId);
                    }
                }
                return null;
            }
            String tag = LOG_TAG;
            AdLog.logError(tag, tag, Strings.decrypt("", "", StringFog.decrypt("", "")), null, null, true);
            return null;
        }
        String tag = LOG_TAG;
        AdLog.logError(tag, tag, Strings.decrypt("", "", StringFog.decrypt("", "")), null, null, true);
        return null;
    }

    public static byte[] compressBody(HttpURLConnection conn, JSONObject data) throws UnsupportedEncodingException {
        String signed = sign(data);
        byte[] body = signed.getBytes(StringFog.decrypt("", ""));
        if (signed.length() > 256) {
            conn.setRequestProperty(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            GZIPOutputStream gzip = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                gzip = new GZIPOutputStream(byteArrayOutputStream);
                gzip.write(body);
                gzip.flush();
                gzip.close();
                return byteArrayOutputStream.toByteArray();
            } catch (Exception gzipError) {
                throw new RuntimeException(gzipError);
            } finally {
                if (gzip != null) {
                    try {
                        gzip.close();
                    } catch (Exception closeError) {
                    }
                }
            }
        }
        return body;
    }

    public static String readResponse(HttpURLConnection conn, String encryptionRequestId) {
        if (encryptionRequestId != null) {
            Decryptor decryptor = Environment2.crypto.decryptor;
            if (decryptor == null) {
                AdLog.logErrorForced(LOG_TAG, StringFog.decrypt("", "") + encryptionRequestId);
                return null;
            }
            try {
                if (conn.getResponseCode() == 200) {
                    String decrypted = readDecrypted(conn, encryptionRequestId, decryptor);
                    if (decrypted == null) {
                        AdLog.logErrorForced(LOG_TAG, StringFog.decrypt("", ""));
                        return null;
                    }
                    return decrypted;
                }
            } catch (IOException e) {
                String tag = LOG_TAG;
                AdLog.logVerbose(tag, tag, StringFog.decrypt("", "") + e.getMessage(), false);
            }
        }
        InputStream stream = null;
        BufferedReader reader = null;
        try {
            stream = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuffer buffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (buffer.length() > 0) {
                    buffer.append('\r');
                }
                buffer.append(line);
            }
            return buffer.toString();
        } catch (Throwable error) {
            String tag = LOG_TAG;
            AdLog.logError(tag, tag, StringFog.decrypt("", ""), error, null, false);
            return null;
        } finally {
            closeQuietly(stream);
            closeQuietly(reader);
        }
    }

    public static String readDecrypted(HttpURLConnection conn, String requestId, Decryptor decryptor) {
        InputStream stream = null;
        ByteArrayOutputStream output = null;
        try {
            try {
                stream = conn.getInputStream();
                int contentLength = conn.getContentLength();
                if (contentLength <= 0) {
                    contentLength = 65536;
                }
                output = new ByteArrayOutputStream(contentLength);
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                byte[] plaintext = decryptor.decrypt(requestId, output.toByteArray());
                if (plaintext == null) {
                    AdLog.logErrorForced(LOG_TAG, StringFog.decrypt("", ""));
                    return null;
                }
                return new String(plaintext, StringFog.decrypt("", ""));
            } catch (Throwable error) {
                String tag = LOG_TAG;
                AdLog.logErrorForced(tag, StringFog.decrypt("", "") + error.getMessage());
                AdLog.logError(tag, tag, StringFog.decrypt("", ""), error, null, false);
                return null;
            }
        } finally {
            closeQuietly(stream);
            closeQuietly(output);
        }
    }

    public static String sign(JSONObject data) {
        String json = data.toString();
        String keyId = Keys.keyId;
        String signature;
        try {
            Mac hmacSha1 = Mac.getInstance(new String(new char[]{'H', 'm', 'a', 'c', 'S', 'H', 'A', '1'}));
            hmacSha1.init(new SecretKeySpec(Keys.secret.getBytes(StringFog.decrypt("", "")), hmacSha1.getAlgorithm()));
            signature = LogFormatter.encode(hmacSha1.doFinal(json.replaceAll(" ", "").replaceAll("\n", "").getBytes(StringFog.decrypt("", ""))));
        } catch (Exception e) {
            AdLog.logErrorUnfiltered(keyId, StringFog.decrypt("", "") + e.getLocalizedMessage());
            signature = null;
        }
        // Reopen the JSON object before its closing brace to append the signature
        String head = json.substring(0, json.lastIndexOf(125));
        StringBuilder builder = new StringBuilder();
        builder.append(head);
        LogFormatter.appendField("", "", signature, builder);
        return LogFormatter.buildString(builder, "", "");
    }

    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Throwable th) {
            }
        }
    }
}
