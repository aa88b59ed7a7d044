/*
 * A countdown for an o_2 page that, on completion, calls s0.b(0, 2) only when s0 exists, Y() is 0
 * and i_2.a(l) is false.
 */
package sg.bigo.ads.z;

import sg.bigo.ads.O0.E;

public final class n_2 extends E {
  public final o_2 i;

  public n_2(final o_2 richVideoPage, final long mills) {
    super(mills, 1000L);
    i = richVideoPage;
  }

  @Override
  public final void a(long l) {
    // Do nothing
  }

  @Override
  public final void c() {
    if (i.s0 == null || i.Y() != 0) return;

    if (sg.bigo.ads.e.i_2.a(i.l)) return;

    i.s0.b(0, 2);
  }
}
