package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public final class IntentHelper extends ArgUtils {

    // Strings decoded at class load; results are not kept.
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static String decompressBase64(ArrayList str) {
        String base64Encoded = (String) castOrThrow(str, 0, String.class);

        if (base64Encoded != null) {
            Handler mainHandler = TaskRunner.mainHandler;
            // Only decompress off the main thread.
            if (Looper.myLooper() != Looper.getMainLooper() && LogFormatter.isValid(base64Encoded)) {
                try {
                    byte[] compressedData = Base64.decode(base64Encoded, Base64.DEFAULT);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressedData);

                    GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    int bufferSize = 8192;
                    byte[] buffer = new byte[bufferSize];
                    int read;

                    while ((read = gZIPInputStream.read(buffer, 0, bufferSize)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }

                    gZIPInputStream.close();
                    byteArrayInputStream.close();

                    return new String(byteArrayOutputStream.toByteArray(), StringFog.decrypt("", ""));
                } catch (Throwable throwable) {
                    return null;
                }
            }
        }

        return null;
    }

    public static int compareValues(ArrayList r) {
        String left = (String) castOrThrow(r, 0, String.class);
        String right = (String) castOrThrow(r, 1, String.class);
        return LogFormatter.compare(left, right);
    }


    public static boolean isValid(ArrayList l) {
        String s = (String) castOrThrow(l, 0, String.class);
        return LogFormatter.isValid(s);
    }


    public static String findString(ArrayList args) {
        String input = (String) castOrThrow(args, 0, String.class);
        boolean recursive = true;
        if (args.size() > 2) {
            recursive = (Boolean) castOrThrow(args, 2, Boolean.class);
        }

        if (args.get(1) instanceof String) {
            String prefix = (String) castOrThrow(args, 1, String.class);
            return LogFormatter.findString(input, prefix, recursive);
        } else {
            JSONArray prefixesJson = new JSONArray((List) castOrThrow(args, 1, List.class));

            for (int i = 0; i < prefixesJson.length(); i++) {
                String res = LogFormatter.findString(input, prefixesJson.optString(i), recursive);
                if (res != null) {
                    return res;
                }
            }
            return null;
        }
    }

    public static ArrayList runQuery(ArrayList args) {
        Object classObj = castOrThrow(args, 0, Object.class);
        List paramTypes = (List) castOrThrow(args, 1, List.class);
        int expectedCount = (Integer) castOrThrow(args, 2, Integer.class);


        ReferenceFinder mRef = Registry.getInstance().callbacks;


        StringResultPredicate func = new StringResultPredicate();
        final FilterHolder pInfo = new FilterHolder();
        SearchLimits sInfo = pInfo.cache;
        sInfo.minScore = -1;
        sInfo.maxScore = -1;
        sInfo.maxCount = -1;
        sInfo.minDepth = -1;
        pInfo.filter = func;
        pInfo.listener = null;
        sInfo.parameterTypes = paramTypes;
        sInfo.modifiers = expectedCount;
        sInfo.parameterClass = StringResultPredicate.class;
        sInfo.returnClass = null;

        AdStateHolder adStateHolder = new AdStateHolder(pInfo);
        adStateHolder.ready = true;
        mRef.scanObject(classObj, adStateHolder, 0, null);
        return new ArrayList(adStateHolder.pendingIds);
    }

    public static ArrayList collectStrings(ArrayList args) {
        String input = (String) castOrThrow(args, 0, String.class);

        if (args.get(1) instanceof String) {
            String prefix = (String) castOrThrow(args, 1, String.class);
            return LogFormatter.findAll(input, prefix, false);
        } else {
            JSONArray prefixesJson = new JSONArray((List) castOrThrow(args, 1, List.class));
            ArrayList<String> list = new ArrayList();

            for (int i = 0; i < prefixesJson.length(); i++) {
                list.addAll(LogFormatter.findAll(input, prefixesJson.optString(i), false));
            }

            return list;
        }
    }

}
