/*
 * Produces, depending on the variant fixed at construction, either a text style or one chevron
 * glyph. Variant 0 returns a style object, which is first passed through w2_2.b with extra flags
 * when isRtl is true. Variant 1 shows ‹ and any other variant shows ›; each swaps to the other
 * glyph when isRtl is true. Both glyph branches keep their modifier callback in a remembered slot
 * so it is not rebuilt on every call.
 */
package app.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChevronContent implements Function2 {
    public final int variant;
    public final boolean isRtl;

    public ChevronContent(boolean z, int i) {
        this.variant = i;
        this.isRtl = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared values are hoisted out of the switch, and each branch uses only the ones it
        // needs.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        j1.h_2 emptySlot = j1.o_2.a;
        x1.q_2 modifier = x1.q_2.a;
        boolean z = false;
        boolean isRtl = this.isRtl;
        switch (variant) {
            case 0: {
                j1.p_2 composer = (j1.p_2) obj;
                ((Number) obj2).getClass();
                j1.r_2 composerImpl = (j1.r_2) composer;
                composerImpl.j0(376720626);
                j1.w1_2 composerScope = j1.v_2.a;
                h0.t2_2 textStyleHolder = u5.b_2.Q(composerImpl);
                // Under right-to-left layout, the l and i values are combined with bitwise OR and
                // applied to the base style. Otherwise the style from Q is returned unchanged.
                if (isRtl) {
                    h0.y2_2.a.getClass();
                    textStyleHolder = h0.w2_2.b(textStyleHolder, h0.y2_2.l | h0.y2_2.i);
                }
                composerImpl.q(false);
                return textStyleHolder;
            }
            case 1: {
                j1.p_2 composer2 = (j1.p_2) obj;
                int i = ((Number) obj2).intValue();
                // shouldExecute is false only when the two low bits equal 2. For example, 6 & 3 =
                // 2 gives false, while 7 & 3 = 3 gives true. This value and bit 0 go to a0, which
                // decides between drawing and the d0 path.
                boolean shouldExecute = (i & 3) != 2 ? true : z;
                int i2 = i & 1;
                j1.r_2 composerImpl2 = (j1.r_2) composer2;
                if (composerImpl2.a0(i2, shouldExecute)) {
                    j1.w1_2 composerScope2 = j1.v_2.a;
                    // With isRtl true the glyphs swap, so this variant shows › and the default
                    // variant shows ‹.
                    String str = isRtl ? "›" : "‹";
                    // A new ReaderLambda2 is created only when V() returns the shared empty
                    // sentinel, and it is then handed to u0. On every other call, the object
                    // returned by V() is used as is.
                    Object rememberedValue = composerImpl2.V();
                    if (rememberedValue == emptySlot) {
                        rememberedValue = new ReaderLambda2(9);
                        composerImpl2.u0(rememberedValue);
                    }
                    // Only the text, the wrapped modifier and the g field of the eb_2.a lookup
                    // carry values; the other arguments are zeros, nulls or false.
                    g1.j9_2.c(str, f3.x_2.a(modifier, (Function1) rememberedValue), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((g1.db_2) composerImpl2.j(g1.eb_2.a)).g, composerImpl2, 0, 0, 131068);
                } else {
                    composerImpl2.d0();
                }
                return unit;
            }
            default: {
                j1.p_2 composer3 = (j1.p_2) obj;
                int i3 = ((Number) obj2).intValue();
                boolean shouldExecute2 = (i3 & 3) != 2 ? true : z;
                int i4 = i3 & 1;
                j1.r_2 composerImpl3 = (j1.r_2) composer3;
                if (composerImpl3.a0(i4, shouldExecute2)) {
                    j1.w1_2 composerScope3 = j1.v_2.a;
                    String str2 = isRtl ? "‹" : "›";
                    Object rememberedValue2 = composerImpl3.V();
                    if (rememberedValue2 == emptySlot) {
                        // This branch uses ReaderLambda2 variant 10 where the other glyph branch
                        // uses 9, so the two glyphs get different callbacks.
                        rememberedValue2 = new ReaderLambda2(10);
                        composerImpl3.u0(rememberedValue2);
                    }
                    g1.j9_2.c(str2, f3.x_2.a(modifier, (Function1) rememberedValue2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((g1.db_2) composerImpl3.j(g1.eb_2.a)).g, composerImpl3, 0, 0, 131068);
                } else {
                    composerImpl3.d0();
                }
                return unit;
            }
        }
    }
}
