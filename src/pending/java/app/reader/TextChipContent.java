/*
 * Composable body that, when composerImpl.a0 accepts the change bits, emits one layout node with a
 * fixed modifier and spacing of 4. The node holds the title text, weighted 1 and styled by a copy
 * of a theme style adjusted with m20.d1_2.z(13), followed by ReaderUtils.ExpandIcon built from
 * timeoutMs and showFrame. Otherwise only composerImpl.d0 runs.
 */
package app.reader;

import hsdp.ReaderUtils;

public final class TextChipContent implements i10.e_2 {
    public final String title;
    public final long timeoutMs;
    public final boolean showFrame;

    public TextChipContent(String title, long timeoutMs, boolean showFrame) {
        this.title = title;
        this.timeoutMs = timeoutMs;
        this.showFrame = showFrame;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = ((Integer) obj2).intValue();
        j1.p_2 composer = (j1.p_2) obj;
        // z is true unless the two low bits equal 2: i = 2 gives false, while i = 0 or 3 gives
        // true; bit 0 goes separately into i2.
        boolean z = (i & 3) != 2;
        int i2 = i & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        if (composerImpl.a0(i2, z)) {
            j1.w1_2 composerScope = j1.v_2.a;
            v3.g_2 arrangementSpec = v3.h_2.d;
            x1.t_2 modifier = h0.d_2.y(h0.g2_2.i(x1.q_2.a, 36, 0.0f, 2), 12, 0.0f, 8, 0.0f, 10);
            h0.h_2 arrangement = h0.j_2.i(4);
            x1.f_2.a.getClass();
            h0.c2_2 measurePolicy = h0.b2_2.a(arrangement, x1.c_2.l, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i2_2 localMap = composerImpl.l();
            x1.t_2 modifier2 = m20.b_2.s(composerImpl, modifier);
            x2.j_2.cq.getClass();
            x2.h_2 nodeFactory = x2.i_2.b;
            // composerImpl.a must be non-null here; otherwise j1.t_2.r runs and throw null raises
            // a NullPointerException.
            if (composerImpl.a == null) {
                j1.t_2.r();
                throw null;
            }
            composerImpl.n0();
            // S decides which call runs: k with the node factory when true, x0 when false.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.x0();
            }
            j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy);
            j1.t_2.B(x2.i_2.f, composerImpl, localMap);
            j1.t_2.q(composerImpl, hashCode, x2.i_2.j);
            j1.t_2.x(composerImpl, x2.i_2.k);
            j1.t_2.B(x2.i_2.d, composerImpl, modifier2);
            // The weight given to h0.m1_2 below must stay above zero, as this check requires; the
            // constant 1.0 passes.
            if (!(1.0f > 0.0d)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            h0.m1_2 weightElement = new h0.m1_2(1.0f, false);
            i3.f1_2 textStyle2 = i3.f1_2.a(((g1.db_2) composerImpl.j(g1.eb_2.a)).m, 0L, m20.d1_2.z(13), null, null, 0L, 0, 0L, null, null, 16777213);
            String text = this.title;
            t3.j0_2.a.getClass();
            int c2 = t3.j0_2.c;
            g1.j9_2.c(text, weightElement, 0L, 0L, null, null, 0L, null, 0L, c2, false, 1, 0, textStyle2, composerImpl, 0, 24960, 110588);
            // The first argument is false, and the second combines 0.8, 14 and timeoutMs through
            // e2.d0_2.b.
            ReaderUtils.ExpandIcon(false, e2.d0_2.b(0.8f, 14, this.timeoutMs), this.showFrame, composerImpl, 0, 1);
            // Runs only on the branch that emitted the node, after both children.
            composerImpl.q(true);
        } else {
            composerImpl.d0();
        }
        return u00.l0_2.a;
    }
}
