/*
 * A page built on I2 that, in B0, schedules an m_2 timer kept in V. On f(int) it starts an n_2
 * timer from G.c seconds, kept in t0, which U() and V() drive by its b() state. c() chooses the
 * view to show from the session's pair for l, and U0 and S0 expose the two halves of that pair.
 * y() releases t0, V and the companion holder u0, and events go to the s0 callback.
 */
package sg.bigo.ads.z;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import sg.bigo.ads.R_2;
import sg.bigo.ads.ad.I2;
import sg.bigo.ads.ad.e0_2;
import sg.bigo.ads.ad.i1_2;
import sg.bigo.ads.ad.j1_2;
import sg.bigo.ads.k.u_2;

public final class o_2 extends I2 implements b_2 {
  public final a_2 s0;
  public n_2 t0;
  public sg.bigo.ads.k.m_2 u0;

  public o_2(final Activity context, final a_2 pageCallback) {
    super(context);
    this.s0 = pageCallback;
  }

  @Override
  public final void B0() {
    sg.bigo.ads.k1.a_2 tpl = (sg.bigo.ads.k1.a_2) ((j1_2) this.e).a0.e();
    long sec2MillisFinished;

    // When N is false the length comes from G.k; when N is true it comes from G.n, and only if the
    // template's d1 is null.
    if (!N.get()) {
      sec2MillisFinished = G.k;

      if (sec2MillisFinished < 0) {
        return;
      }

      a(tpl, false, (int) sec2MillisFinished);
    } else if (((sg.bigo.ads.Z0.k) tpl).d1 == null) {
      if (G == null) {
        return;
      }

      sec2MillisFinished = G.n;

      if (sec2MillisFinished < 0) {
        return;
      }

      a(tpl, true, (int) sec2MillisFinished);
    }
  }

  @Override
  public final void a(sg.bigo.ads.k1.a_2 tpl, boolean delayCheck, int sec2MillisFinished) {
    long millis;

    if (delayCheck) {
      // With delayCheck, which is the G.n path, zero becomes 800 ms; on the G.k path zero becomes
      // 500 ms; 2 becomes 2000 ms either way.
      millis = sec2MillisFinished == 0 ? 800L : (sec2MillisFinished * 1000L);
    } else {
      millis = sec2MillisFinished * 1000L; // to millisecond
      if (millis == 0L) {
        millis = 500L;
      }
    }

    V = new m_2(this, millis);
    V.e();
  }

  @Override
  public final boolean Y0() {
    return G.k == -2;
  }

  @Override
  public final boolean K0() {
    return false;
  }

  @Override
  public final void U() {
    super.U();

    if (t0 != null && !t0.b()) {
      t0.d();
    }
  }

  @Override
  public final void V() {
    super.V();

    if (t0 != null && t0.b()) {
      t0.e();
    }
  }

  @Override
  public final void s0() {
    // Do nothing
  }

  @Override
  public final void t0() {
    // Do nothing
  }

  @Override
  public final void y() {
    super.y();

    if (t0 != null) {
      t0.a();
      t0 = null;
    }

    if (V != null) {
      V.a();
      V = null;
    }

    if (u0 != null) {
      u0.a();
      u0 = null;
    }
  }

  @Override
  public final boolean f() {
    return f(true);
  }

  @Override
  public final View c() {
    e0_2 session = this.e;

    if (session == null) {
      return null;
    }

    Pair<u_2, sg.bigo.ads.k.h_2> pagePair = ((j1_2) session).a(this.l);

    if (pagePair == null) {
      return null;
    }

    final u_2 preAd = pagePair.first;
    // Order of choice: the first entry's own view when f() and c() hold and b is false, then a
    // companion layout, then the second entry's view, else null.
    if (preAd.f() && preAd.c() && !preAd.b) {
      preAd.a(1);
      return preAd.q.p;
    }

    View companionView = null;
    final boolean hasCompanion = preAd.f() && !preAd.b && preAd.j();

    if (hasCompanion) {
      // When a is null no companion is built and control falls through to the second entry.
      if (a != null) {
        // The previous holder is released before being replaced, so only one u0 is kept.
        if (u0 != null) {
          u0.a();
        }

        FrameLayout companionLayout = new FrameLayout(a);
        companionLayout.setTag(19);
        u0 = new sg.bigo.ads.k.m_2(preAd);
        u0.a(a, companionLayout);
        companionView = companionLayout;
      }
    } else if (!preAd.c()) {
      preAd.q.b();
    }

    if (companionView != null) {
      return companionView;
    }

    // Fall back to the secondary page.
    final sg.bigo.ads.k.h_2 secondAd = pagePair.second;
    // The second entry's view is used only when its a flag and c() are both true; otherwise b() is
    // called when c() is false, and null is returned.
    if (secondAd.a && secondAd.c()) {
      secondAd.a(1);
      return secondAd.e();
    }

    if (!secondAd.c()) {
      secondAd.b();
    }

    return null;
  }

  @Override
  public final int o0() {
    // Uses G.o when it is positive and 5 otherwise, so a G.o of 0 gives 5.
    return G != null && G.o > 0
            ? G.o : 5;
  }

  @Override
  public final void o(int progress) {
    if (!v0()) {
      super.o(progress);
    }
  }

  @Override
  public final u_2 U0() {
    if (e != null) {
      Pair<u_2, sg.bigo.ads.k.h_2> pagePair = ((j1_2) e).a(l);

      if (pagePair != null) {
        return pagePair.first;
      }
    }
    return null;
  }

  @Override
  public final sg.bigo.ads.k.h_2 S0() {
    if (e != null) {
      Pair<u_2, sg.bigo.ads.k.h_2> pagePair = ((j1_2) e).a(l);

      if (pagePair != null) {
        return pagePair.second;
      }
    }
    return null;
  }

  @Override
  public final ValueCallback X() {
    return s0.k();
  }

  @Override
  public final boolean X0() {
    // True only when u exists and its lookup for this key, called with 0, returns 1.
    return u != null && 1 == u.a(0, "endpage.companion_first");
  }

  @Override
  public final void d(int type) {
    a_2 l = s0;

    if (l != null) {
      l.c(type);
    }
  }

  @Override
  public final void b(int type) {
    a_2 l = s0;

    if (l != null) {
      // Type 11 passes 2 as the second argument, and any other type passes 1.
      l.b(type, type == 11 ? 2 : 1);
    }
  }

  @Override
  public final boolean x0() {
    return false;
  }

  @Override
  public final void f(int type) {
    super.f(type);

    if (G != null && m != null) {
      final int showPage = G.c;
      t0 = new n_2(this, showPage * 1000L);
      t0.e();
    }

    d(0);
    a1();
  }

  @Override
  public final void b1() {
    // Reports l to the d0 tracker only when v0() is false and a tracker exists.
    if (this.e != null && v0() == false) {
      i1_2 tracker = ((j1_2) this.e).d0;

      if (tracker != null) {
        tracker.b(this.l);
      }
    }
  }

  @Override
  public final int I() {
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
