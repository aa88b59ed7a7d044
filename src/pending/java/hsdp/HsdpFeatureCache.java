/*
 * Keeps feature flags from HSDP bundles in a private preferences file, stamped with the time of
 * the last save. From that cache it decides whether a feature needs a fresh check. saveFlags
 * writes the flag_ keys it can store and then the timestamp. needsRefresh reports no refresh only
 * for a flag cached as false within four hours of that stamp.
 */
package hsdp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public abstract class HsdpFeatureCache {
    /**
     * Four hours in milliseconds, that is 14,400,000.
     */
    public static final long cacheMaxAgeMillis = TimeUnit.HOURS.toMillis(4);

    /**
     * Returns false only when the cached flag is false and the cache is still fresh.
     */
    public static boolean needsRefresh(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("hsdp_feature_cache", 0);
        long lastSync;
        try {
            // A stored value of another type throws ClassCastException, which is treated like a
            // missing timestamp and forces a refresh.
            lastSync = sharedPreferences.getLong("last_sync_timestamp", 0L);
        } catch (ClassCastException e) {
            Log.w("HsdpFeatureCache", "Corrupted last sync timestamp in cache.", e);
            lastSync = 0L;
        }
        // A zero timestamp means nothing has been saved yet, so every key needs a refresh.
        if (lastSync != 0L) {
            boolean enabled;
            try {
                // A missing key reads as false, so a fresh cache that lacks the key also answers
                // no refresh.
                enabled = sharedPreferences.getBoolean(key, false);
            } catch (ClassCastException e) {
                Log.w("HsdpFeatureCache", "Feature key '" + key + "' is not a boolean in cache.", e);
                return true;
            }
            if (!enabled) {
                long currentTimeMillis = System.currentTimeMillis();
                // A clock earlier than the stamp counts as stale. Example: for a save at 1,000,000
                // ms, a check at 4,600,000 ms is one hour old, within the limit, so the result is
                // false; a check five hours later gives true.
                if (currentTimeMillis >= lastSync && currentTimeMillis - lastSync <= cacheMaxAgeMillis) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void saveFlags(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("hsdp_feature_cache", 0).edit();
        boolean changed = false;
        for (String key : bundle.keySet()) {
            // Only keys starting with flag_ are stored. Values of other types are skipped and do
            // not count as a change.
            if (key != null && key.startsWith("flag_") && !"last_sync_timestamp".equals(key)) {
                Object value = bundle.get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                    changed = true;
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Integer) value).intValue());
                    changed = true;
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Long) value).longValue());
                    changed = true;
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Float) value).floatValue());
                    changed = true;
                } else if (value instanceof String[]) {
                    HashSet<String> hashSet = new HashSet<>();
                    for (String item : (String[]) value) {
                        if (item != null) {
                            hashSet.add(item);
                        }
                    }
                    editor.putStringSet(key, hashSet);
                    changed = true;
                } else if (value instanceof ArrayList) {
                    ArrayList arrayList = (ArrayList) value;
                    HashSet<String> hashSet2 = new HashSet<>();
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        Object element = arrayList.get(i);
                        if (element instanceof String) {
                            hashSet2.add((String) element);
                        }
                    }
                    editor.putStringSet(key, hashSet2);
                    changed = true;
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                    changed = true;
                }
            }
        }
        // The timestamp moves only when at least one flag was written, so a bundle with no usable
        // flags leaves the cache age as it was.
        if (changed) {
            editor.putLong("last_sync_timestamp", System.currentTimeMillis());
            editor.apply();
            Log.i("HsdpFeatureCache", "Saved HSDP flags from bundle.");
        }
    }
}
