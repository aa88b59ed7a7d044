/*
 * A page built on b2_2 that runs two timers. B0 starts a j_2 from G.k seconds and keeps it in V.
 * f(int) starts a k from G.c seconds and keeps it in f0; U() calls f0.d() when f0.b() is false and
 * V() calls f0.e() when it is true. y() releases both timers, and events go to the e0 callback.
 */
package sg.bigo.ads.z;

import android.app.Activity;
import android.view.View;
import android.webkit.ValueCallback;

import sg.bigo.ads.R_2;
import sg.bigo.ads.ad.b2_2;

public final class l_2 extends b2_2 implements b_2 {
  public final a_2 e0;
  public k f0;

  public l_2(final Activity context, final a_2 pageCallback) {
    super(context);
    e0 = pageCallback;
  }

  @Override
  public final void B0() {
    // G.k is in seconds: a negative value schedules nothing, zero is raised to 500 ms, and 3
    // becomes 3000 ms.
    long sec2MillisFinished = G.k;
    sec2MillisFinished *= 1000; // to millisecond

    if (sec2MillisFinished < 0) {
      return;
    }

    if (sec2MillisFinished == 0) {
      sec2MillisFinished = 500;
    }

    V = new j_2(this, sec2MillisFinished);
    V.e();
  }

  @Override
  public final boolean R0() {
    // -2 is negative, so B0 also skips the timer in this case.
    return G.k == -2;
  }

  @Override
  public final boolean x0() {
    return false;
  }

  @Override
  public final boolean K0() {
    return false;
  }

  @Override
  public final void U() {
    super.U();

    if (f0 != null && !f0.b()) {
      f0.d();
    }
  }

  @Override
  public final void V() {
    super.V();

    if (f0 != null && f0.b()) {
      f0.e();
    }
  }

  @Override
  public final void s0() {
  }

  @Override
  public final void t0() {
  }

  @Override
  public final void y() {
    super.y();

    if (f0 != null) {
      f0.a();
      f0 = null;
    }

    // Nulling each timer after a() makes a second call to y() skip it.
    if (V != null) {
      V.a();
      V = null;
    }
  }

  @Override
  public final boolean f() {
    return f(true);
  }

  @Override
  public final View c() {
    return null;
  }

  @Override
  public final ValueCallback X() {
    return e0.k();
  }

  @Override
  public final void d(int type) {
    a_2 l = e0;

    if (l != null) {
      l.c(type);
    }
  }

  @Override
  public final void b(int type) {
    a_2 l = e0;

    if (l != null) {
      // The second argument is always 2 here, where o_2 picks 1 or 2 by type.
      l.b(type, 2);
    }
  }

  @Override
  public final void f(int type) {
    super.f(type);

    if (G != null && m != null) {
      final int showPage = G.c;
      // Multiplying by 1000L keeps the product in long, so 5 becomes 5000 ms.
      f0 = new k(this, showPage * 1000L);
      f0.e();
    }

    d(0);
  }

  @Override
  public final int I() {
    // W() values 1 to 3 share one layout, and every other value uses the base layout.
    switch (W()) {
      case 1:
      case 2:
      case 3: {
        return R_2.layout.bigo_ad_activity_sub_interstitial_rich_video_1_3;
      }
      case 0:
      default: {
        return super.I();
      }
    }
  }
}
