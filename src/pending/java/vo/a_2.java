/*
 * One-time setup against the application context, guarded by the shared b_2 flag: only the first
 * call does the work, storing the context, display density and window manager in static fields;
 * later calls skip it.
 */
package vo;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import he.f0_2;

import wo.d_2;
import wo.e_2;

import ad.session.h_2;

public abstract class a_2 {
    public static final b_2 a = new b_2();

    public static void a(Context context) {
        Context applicationContext = context.getApplicationContext();
        b_2 state = a_2.a;
        state.getClass();
        f0_2.e(applicationContext, "Application Context cannot be null");
        if (!state.a) {
            state.a = true;
            h_2 manager = h_2.a();
            manager.c.getClass();
            wo.a_2 tracker = new wo.a_2();
            e_2 observers = manager.b;
            // new Handler() binds to the calling thread's Looper, so the first call must come from
            // a thread that has one, such as the main thread.
            Handler handler = new Handler();
            observers.getClass();
            manager.d = new d_2(handler, applicationContext, tracker, manager);
            zo.c_2.f.a = applicationContext.getApplicationContext();
            WindowManager windowManager = bp.b_2.a;
            bp.b_2.c = applicationContext.getResources().getDisplayMetrics().density;
            bp.b_2.a = (WindowManager) applicationContext.getSystemService("window");
            zo.e_2.b.a = applicationContext.getApplicationContext();
        }
    }
}
