/*
 * Runnable that records each key of the client's reports map in the pending_reports string set of
 * the hsdp_report_cache preferences, with ":4:5" appended to every key.
 */
package hsdp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PendingReportSaver implements Runnable {
    public final HsdpClient cache;

    public PendingReportSaver(HsdpClient hsdpClient) {
        this.cache = hsdpClient;
    }

    @Override
    public final void run() {
        HsdpClient hsdpClient = this.cache;
        // Store every known report key in the pending set of the shared preferences
        Iterator it = ((AbstractMap) hsdpClient.reports).keySet().iterator();
        while (it.hasNext()) {
            String reportKey = (String) it.next();
            Context context = hsdpClient.context;
            // Locking on EnumStringConverters.class keeps this read, copy, add and write of the
            // set from interleaving with other code holding the same lock.
            synchronized (EnumStringConverters.class) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("hsdp_report_cache", 0);
                Set<String> stringSet = sharedPreferences.getStringSet("pending_reports", new HashSet());
                // The set returned by getStringSet must not be modified in place, so a copy is
                // edited instead. Adding an entry that is already present leaves the set
                // unchanged.
                HashSet hashSet = new HashSet(stringSet);
                hashSet.add(reportKey + ":4:5");
                sharedPreferences.edit().putStringSet("pending_reports", hashSet).apply();
            }
        }
    }
}
