/*
 * Packages one of eleven unrelated jobs as a `Callable`, with the selector deciding how the input
 * is cast and what runs in `call`. Most cases read one value from the input or call one method on
 * it. The larger cases check for and delete a crash marker file, load a stored JSON object from an
 * app file, or request a settings JSON over the network. The input must already have the type its
 * selector expects, or `call` fails with a `ClassCastException`. Only `IOException` is declared,
 * so stream read and close failures in the file case reach the caller.
 */
package app.dispatch;

import android.view.WindowManager;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.appmetrica.analytics.impl.B0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.NavigableSet;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import app.graphics.a_2;

import yads.k05;

public final class SettingsCallable implements Callable {
    public final Object input;
    public final int selector;

    public SettingsCallable(Object input, int selector) {
        this.selector = selector;
        this.input = input;
    }

    @Override
    public Object call() throws IOException {
        switch (selector) {
            case 0:
                return k05.a((WindowManager) input);
            case 1:
                return ((B0) input).p();
            case 2: {
                j8.d_2 owner = (j8.d_2) input;
                return a_2.j(owner.a, "next_alarm_manager_id");
            }
            case 3: {
                of.s_2 core = (of.s_2) input;
                of.o_2 controller = core.g;
                pf.i_2.a();
                of.t_2 marker = controller.c;
                uf.c_2 fileStore = marker.b;
                String str = marker.a;
                boolean z = false;
                // When the marker file exists, it is logged, deleted and the result is true.
                // Otherwise the result is true only if the first entry of `controller.m.b.c()` is
                // non-null and `controller.j` accepts it through `c`. An empty set gives false.
                if (!new File(fileStore.c, str).exists()) {
                    NavigableSet set = controller.m.b.c();
                    if (!set.isEmpty()) {
                        String s = (String) set.first();
                        if (s != null) {
                            if (!((lf.c_2) controller.j).c(s)) {
                            } else {
                                z = true;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    lf.g_2.b.e("Found previous crash marker.");
                    new File(marker.b.c, str).delete();
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            case 4:
                return com.vungle.ads.internal.session.b_2.a(
                        (File) input
                );
            case 5:
                return ((rg.f_2) input).d;
            // Completes the task source with a null result and itself returns null.
            case 6: {
                TaskCompletionSource d = (TaskCompletionSource) input;
                d.setResult(null);
                return null;
            }
            case 7:
                return ((sh.l_2) input).b("firebase");
            case 8: {
                th.n_2 storage = (th.n_2) input;
                // null when the file is missing or does not hold valid JSON
                synchronized (storage) {
                    // Holding the storage monitor keeps this read from overlapping other code that
                    // synchronizes on the same object. `available()` sizes the buffer, and a
                    // single read fills it. The stream is closed in `finally` even when parsing
                    // returns null. An `IOException` other than `FileNotFoundException`
                    // propagates.
                    FileInputStream stream = null;
                    try {
                        stream = storage.a.openFileInput(storage.b);
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        String json = new String(bytes, "UTF-8");
                        return th.f_2.a(new JSONObject(json));
                    } catch (JSONException | FileNotFoundException e) {
                        return null;
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                    }
                }
            }
            case 9: {
                JsReplyProxyBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) input;
                return new v7.g_2(proxy);
            }
            default: {
                // requests the settings JSON; null when the request fails
                wf.e_2 controller = (wf.e_2) ((lm.n2_2) input).e;
                wf.c_2 settingsCall = controller.f;
                wf.h_2 settingsRequest = controller.b;
                String url = settingsCall.a;
                lf.g_2 logger = settingsCall.c;
                pf.i_2.a_2 threads = pf.i_2.d;
                // Passes a reference to the thread helper's `isBlockingThread` method to
                // `pf.i_2.a_2.a` before any request is built.
                pf.i_2.a_2.a(new pf.e_2(0, threads, pf.i_2.a_2.class, "isBlockingThread", "isBlockingThread()Z", 0),
                        pf.f_2.i);
                JSONObject settings = null;
                try {
                    // The query parameters come from the request object, and `wf.c_2.a` adds
                    // further request data afterwards. Only an `IOException` is caught, and in
                    // that case the logged failure leaves `settings` null.
                    HashMap queryParams = wf.c_2.b(settingsRequest);
                    tf.a_2 request = new tf.a_2(url, queryParams);
                    request.c("User-Agent", "Crashlytics Android SDK/19.4.4");
                    request.c("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
                    wf.c_2.a(request, settingsRequest);
                    logger.b("Requesting settings from " + url, null);
                    logger.e("Settings query params were: " + queryParams);
                    // `settingsCall.c` turns the response from `request.b()` into the JSON object
                    // that is returned.
                    settings = settingsCall.c(request.b());
                } catch (IOException e) {
                    logger.c("Settings request failed.", e);
                }
                return settings;
            }
        }
    }
}
