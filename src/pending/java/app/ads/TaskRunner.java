package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class TaskRunner {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Handler BACKGROUND_HANDLER;
    public static final ScheduledExecutorService SCHEDULER;

    static {
        Handler h = null;
        // До трёх попыток поднять фоновый поток; сбой при уборке прекращает попытки.
        for (int i = 0; i < 3; i++) {
            HandlerThread t = null;
            try {
                try {
                    t = new HandlerThread(StringFog.decrypt("", ""));
                    t.start();
                    h = new Handler(t.getLooper());
                    break;
                } catch (Throwable e) {
                    if (t != null) {
                        t.quitSafely();
                    }
                    AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), true);
                }
            } catch (Throwable e) {
                AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), true);
                break;
            }
        }
        BACKGROUND_HANDLER = h;
        SCHEDULER = BACKGROUND_HANDLER == null ? Executors.newSingleThreadScheduledExecutor() : null;
    }

    public static void runOrPost(BaseTask task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            postToMain(task);
        }
    }

    public static void runOffMain(BaseTask task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postToBackground(task);
        } else {
            task.run();
        }
    }

    public static void postToMain(BaseTask task) {
        try {
            MAIN_HANDLER.post(task);
        } catch (Throwable e) {
            AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
        }
    }

    public static void postToMainDelayed(BaseTask task, long delayMs) {
        try {
            MAIN_HANDLER.postDelayed(task, delayMs);
        } catch (Throwable e) {
            AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
        }
    }

    public static void postToBackground(BaseTask task) {
        try {
            Handler handler = BACKGROUND_HANDLER;
            if (handler != null) {
                handler.post(task);
                return;
            }
            Executor executor = SCHEDULER;
            if (executor != null) {
                executor.execute(task);
            } else {
                AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
            }
        } catch (Throwable e) {
            AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
        }
    }

    public static void postToBackgroundDelayed(BaseTask task, long delayMs) {
        try {
            if (BACKGROUND_HANDLER != null) {
                BACKGROUND_HANDLER.postDelayed(task, delayMs);
            } else if (SCHEDULER != null) {
                SCHEDULER.schedule(task, delayMs, TimeUnit.MILLISECONDS);
            } else {
                AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
            }
        } catch (Throwable e) {
            AdLog.logErrorWithFlag(StringFog.decrypt("", ""), StringFog.decrypt("", ""), false);
        }
    }
}
