/*
 * Reads cached binding-failure reports from a private preferences set and parses each entry. Any
 * valid entries go to the client's connector as one report task. Reading and parsing happen under
 * a class-level lock, so they do not interleave with other code that holds the same lock.
 */
package hsdp;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class PendingReportFlusher implements Runnable {
    public final HsdpClient manager;

    public PendingReportFlusher(HsdpClient hsdpClient) {
        this.manager = hsdpClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HsdpClient hsdpClient = this.manager;
        Context context = hsdpClient.context;
        ArrayList<ReportEntry> reports;
        synchronized (EnumStringConverters.class) {
            Set<String> stringSet = context.getSharedPreferences("hsdp_report_cache", 0)
                    .getStringSet("pending_reports", new HashSet<>());
            reports = new ArrayList<>();
            for (String entry : stringSet) {
                // Each entry must have the form name:int:int; for example, svc:3:7 becomes a
                // report named svc with the values 3 and 7. With the -1 limit, svc:1: still gives
                // three parts, but it fails on the empty number and is skipped.
                String[] parts = entry.split(":", -1);
                ReportEntry report = null;
                if (parts.length == 3) {
                    try {
                        String name = parts[0];
                        int first = Integer.parseInt(parts[1]);
                        int second = Integer.parseInt(parts[2]);
                        report = new ReportEntry(name, first, second);
                    } catch (NumberFormatException e) {
                        // malformed entries are skipped
                    }
                }
                if (report != null) {
                    reports.add(report);
                }
            }
        }
        // If no entry was valid, nothing is sent.
        if (!reports.isEmpty()) {
            Log.i("HsdpClientImpl", "Reporting " + reports.size() + " cached binding failures.");
            hsdpClient.connector.execute(new ReportTask(hsdpClient, reports));
        }
    }
}
