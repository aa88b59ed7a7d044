package app.ads;

import android.os.Process;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {

    public final AdSession reporter;

    public CrashReportingHandler(AdSession crashReporter) {
        reporter = crashReporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String tag = StringFog.decrypt("", "");
        String msg = StringFog.decrypt("", "");
        String path = StringFog.decrypt("", "");
        try {
            LogFormatter.log(tag, msg, path, throwable, null, null, false, false, false);
        } catch (Throwable e) {
        }
        AdSession owner = reporter;
        owner.start();
        // Forward to the previous handler, or terminate the process when there is none.
        Thread.UncaughtExceptionHandler existing = owner.defaultExceptionHandler;
        if (existing != null) {
            existing.uncaughtException(thread, throwable);
            return;
        }
        try {
            int pid = Process.myPid();
            Process.killProcess(pid);
            System.exit(10);
        } catch (SecurityException e) {
            return;
        }
    }
}
