/*
 * Composable content lambda that fills a full-width container padded by 24 on the sides. In order
 * it emits a child from g2_2.g(layout, 10), a 40 by 5 child, an inner container with weight 1
 * holding the two caller-supplied content slots between 24 spacers, a button for actionA showing
 * the stored text, a second button for actionB using the shared composable1, and a closing 24
 * spacer. Both containers go through the same sequence of composer calls on the same node setters.
 * When a0 returns false, only d0 runs and nothing is emitted.
 */
package app.recommendation;

import dramerex.tq_2;

import app.chart3.ButtonContent;

import app.compose.k2_2;

import com.applovin.impl.z8_2;

import h0.g2_2;
import h0.m1_2;
import h0.x1_2;

import androidx.compose.runtime.CompositionLocalMap;
import app.data.query.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final long seed;
    public final Function0 actionA;
    public final long color;
    public final Function0 actionB;
    public final Function2 contentA;
    public final Function2 contentB;
    public final String text;

    public ScreenContent(long j, Function0 action0, long j2, Function0 action1, Function2 composer0, Function2 composer1, String str) {
        this.seed = j;
        this.actionA = action0;
        this.color = j2;
        this.actionB = action1;
        this.contentA = composer0;
        this.contentB = composer1;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.p_2 composer = (j1.p_2) obj;
        int changed = (Integer) obj2;
        Integer zero = 0;
        // Example: changed 2 or 6 has low bits 2, so shouldRun is false, while changed 0, 1 or 3
        // gives true. forceFlag is bit 0, so changed 3 gives 1.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        boolean executing = composerImpl.a0(forceFlag, shouldRun);
        j1.d_2 applier = composerImpl.a;
        if (executing) {
            w1_2 composerScope = j1.v_2.a;
            x1.q_2 layout = x1.q_2.a;
            x1.t_2 modifier2 = g2_2.e(layout, 1.0F);
            // This value of 24 is reused below for the horizontal inset and for three spacers.
            float padding = 24;
            v3.g_2 spec = v3.h_2.d;
            x1.t_2 modifier2_1 = h0.d_2.w(modifier2, padding, 0.0F, 2);
            x1.f_2.a.getClass();
            x1.h_2.a_2 alignment = x1.c_2.o;
            h0.e_2 rowArrangement = h0.j_2.c;
            h0.w_2 rowPolicy = h0.v_2.a(rowArrangement, alignment, composerImpl, 48);
            // Long.hashCode XORs the high and low 32 bits of T. For example, 0x100000002 gives 1 ^
            // 2 = 3.
            int hash = Long.hashCode(composerImpl.T);
            CompositionLocalMap composeScope = composerImpl.l();
            x1.t_2 modifier2_2 = m20.b_2.s(composerImpl, modifier2_1);
            x2.j_2.cq.getClass();
            x2.h_2 painter = x2.i_2.b;
            // If applier is null, j1.t_2.r() is called and, should it return, throw null raises a
            // NullPointerException.
            if (applier == null) {
                j1.t_2.r();
                throw null;
            }
            composerImpl.n0();
            // The S flag decides between k(painter) and x0(), and the inner container repeats the
            // same choice.
            if (composerImpl.S) {
                composerImpl.k(painter);
            } else {
                composerImpl.x0();
            }
            x2.g_2 node1 = x2.i_2.g;
            j1.t_2.B(node1, composerImpl, rowPolicy);
            x2.g_2 node2 = x2.i_2.f;
            j1.t_2.B(node2, composerImpl, composeScope);
            // The hash is boxed because j1.t_2.q takes it as an Object.
            Integer boxedHash = hash;
            x2.g_2 node3 = x2.i_2.j;
            j1.t_2.q(composerImpl, boxedHash, node3);
            x2.d_2 nodeSetter = x2.i_2.k;
            j1.t_2.x(composerImpl, nodeSetter);
            x2.g_2 node4 = x2.i_2.d;
            j1.t_2.B(node4, composerImpl, modifier2_2);
            h0.d_2.f(composerImpl, g2_2.g(layout, 10));
            // The second child combines g2_2.n(layout, 40, 5), the value of e2.d0_2.b(0.15F, 14,
            // seed) and p0.g_2.a.
            h0.d_2.f(composerImpl, b0.p_2.h(g2_2.n(layout, 40, 5), e2.d0_2.b(0.15F, 14, this.seed), p0.g_2.a));
            float f = 1.0F;
            // The weight must be positive; with the constant 1.0 this check passes, so the message
            // is not raised.
            if (!(f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            x1.t_2 modifier2_3 = k2_2.b(new m1_2(f, false), k2_2.a(composerImpl), true);
            h0.w_2 innerRowPolicy = h0.v_2.a(rowArrangement, alignment, composerImpl, 48);
            int innerHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap innerScope = composerImpl.l();
            x1.t_2 modifier2_4 = m20.b_2.s(composerImpl, modifier2_3);
            composerImpl.n0();
            if (composerImpl.S) {
                composerImpl.k(painter);
            } else {
                composerImpl.x0();
            }
            // The inner container takes its own policy, locals, hash and modifier, and tq_2.x does
            // the work of the separate q and x calls used for the outer one.
            j1.t_2.B(node1, composerImpl, innerRowPolicy);
            j1.t_2.B(node2, composerImpl, innerScope);
            tq_2.x(innerHash, composerImpl, node3, composerImpl, nodeSetter);
            j1.t_2.B(node4, composerImpl, modifier2_4);
            h0.d_2.f(composerImpl, g2_2.g(layout, padding));
            // Both slots receive 0 as their changed bits, and each is preceded by a 24 spacer.
            this.contentA.invoke(composerImpl, zero);
            h0.d_2.f(composerImpl, g2_2.g(layout, padding));
            this.contentB.invoke(composerImpl, zero);
            // This call matches the inner n0, and the q(true) at the end matches the outer one.
            composerImpl.q(true);
            // The first button is full width, built from RecommendationComposables.spacingMedium
            // and 56. The second uses 8 and 48 in the same positions.
            x1.t_2 modifier2_5 = g2_2.i(z8_2.p(layout, RecommendationComposables.spacingMedium, composerImpl, layout, 1.0F), 56, 0.0F, 2);
            p0.f_2 spacer = p0.g_2.c(16);
            x1_2 style = g1.d0_2.a;
            e2.d0_2.b.getClass();
            long textColor = e2.d0_2.g;
            // The button colors come from the stored color and e2.d0_2.g.
            g1.c0_2 charsetStyle = g1.d0_2.a(this.color, textColor, composerImpl, 12);
            r1.f_2 composable0 = r1.g_2.e(-2006196508, new ButtonContent(this.text, 4), composerImpl);
            // actionA is the first argument here, and the button content is ButtonContent with the
            // stored text and 4.
            b9.p_2.a(this.actionA, modifier2_5, false, spacer, charsetStyle, null, null, null, composable0, composerImpl, 805306416, 484);
            x1.t_2 modifier2_6 = g2_2.i(z8_2.p(layout, 8, composerImpl, layout, 1.0F), 48, 0.0F, 2);
            // composable1 is built once in ComposableSingletons and shared, not rebuilt on each
            // composition.
            ComposableSingletons.instance.getClass();
            r1.f_2 composable1 = ComposableSingletons.composable1;
            b9.p_2.h(this.actionB, modifier2_6, false, null, null, null, composable1, composerImpl, 805306416, 508);
            h0.d_2.f(composerImpl, g2_2.g(layout, padding));
            composerImpl.q(true);
        } else {
            // Reached only when a0 returns false.
            composerImpl.d0();
        }
        return Unit.INSTANCE;
    }
}
