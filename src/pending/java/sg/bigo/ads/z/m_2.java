/*
 * A countdown tied to an o_2 page that ignores ticks and acts once on completion. If neither l0
 * nor D is set, s0 exists with d() false, and Y() was 0, it sets D, calls s0.j() and reports event
 * 22 to the session with a type taken from Y().
 */
package sg.bigo.ads.z;

import sg.bigo.ads.O0.E;
import sg.bigo.ads.ad.j1_2;

public final class m_2 extends E {
  public final o_2 i;

  public m_2(final o_2 richVideoPage, final long mills) {
    super(mills, 1000L);
    i = richVideoPage;
  }

  @Override
  public final void a(long l) {
    // Do nothing
  }

  @Override
  public final void c() {
    final int playingState = i.Y();

    if (i.l0 || i.D) {
      return;
    }

    if (i.s0 != null && !i.s0.d()) {
      if (playingState == 0) {
        i.D = true;
        i.s0.j();

        int videoSkipCostType;
        sg.bigo.ads.F.m_2 session = ((j1_2) this.i.e).G();
        // Y() is read again here after s0.j(); 1 and 4 to 8 map to 9, 2 and 9 map to 10, 10 maps
        // to 11, and any other value maps to 8.
        switch (this.i.Y()) {
          case 1:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8: {
            videoSkipCostType = 9;
            break;
          }
          case 2:
          case 9: {
            videoSkipCostType = 10;
            break;
          }
          case 10: {
            videoSkipCostType = 11;
            break;
          }
          default: {
            videoSkipCostType = 8;
          }
        }

        session.a(null, videoSkipCostType, 22, null);
      }
    }
  }
}
