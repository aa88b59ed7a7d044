/*
 * A Function2 with two unrelated bodies, chosen by the constructor that built it. The DialogSpec
 * constructor sets variant 0, whose invoke forwards the spec, modifier and callback to
 * ComposeScreens.showUnlockOptions. The three-string constructor sets variant 1, whose invoke
 * draws the strings as text using the theme's colours and typography. The fields are typed Object
 * so both forms can share them, and invoke casts them back to the types its branch expects.
 */
package app.ui4;

import app.dialog.DialogSpec;
import app.theme.ColorTokens;
import app.theme.RalviLinColors;
import app.ui.theme.AppTypography;
import app.ui.theme.RalviLinTypography;
import app.charset.j9_2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1. The switch in invoke treats every value other
     * than 0 as the string layout.
     */
    public final int variant;
    /**
     * Holds the DialogSpec in variant 0 but the first line of text in variant 1. modifier and
     * onAction likewise hold the second and third strings in variant 1.
     */
    public final Object state;
    public final Object modifier;
    public final Object onAction;

    public SectionContentLambda(DialogSpec state, x1.t_2 modifier, Function1 onAction, int flags) {
        this.variant = 0;
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    public SectionContentLambda(String state, String modifier, String onAction) {
        this.variant = 1;
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                j1.p_2 $composer = (j1.p_2) p0;
                ((Integer) p1).intValue();
                DialogSpec spec = (DialogSpec) state;
                x1.t_2 mod = (x1.t_2) modifier;
                Function1 action = (Function1) onAction;

                // Variant 0 ignores the incoming integer and passes j1.t_2.F of the fixed value
                // 49.
                int $i = j1.t_2.F(49);
                ComposeScreens.showUnlockOptions(spec, mod, action, $composer, $i);
                return unit;
            }
            default: {
                j1.p_2 $composer = (j1.p_2) p0;
                int arg1 = (Integer) p1;
                String text1 = (String) state;
                String text2 = (String) modifier;
                String text3 = (String) onAction;

                // For example, an argument of 2 gives 2 & 3 == 2, so changed is false and the low
                // bit is 0. An argument of 3 gives changed true with the low bit set.
                // composerImpl.a0 then chooses between drawing and d0.
                boolean changed = (arg1 & 3) != 2;
                int skipFlag = arg1 & 1;
                j1.r_2 composerImpl = (j1.r_2) $composer;
                if (composerImpl.a0(skipFlag, changed)) {
                    j1.w1_2 marker = j1.v_2.a;
                    x1.f_2.a.getClass();
                    // Column centered horizontally: three lines of text followed by a spacer
                    x1.h_2.a_2 alignment = x1.c_2.b();
                    h0.w_2 policy = h0.v_2.a(h0.j_2.b(), alignment, composerImpl, 54);
                    int keyHash = Long.hashCode(j1.t_2.m(composerImpl));
                    j1.i2_2 scope = composerImpl.C();
                    x1.q_2 baseModifier = x1.q_2.a;
                    x1.t_2 materialized = m20.b_2.s(composerImpl, baseModifier);
                    x2.j_2.cq.getClass();
                    x2.h_2 factory = x2.i_2.b();
                    // When composerImpl.A() returns null, j1.t_2.r() is called and a
                    // NullPointerException is thrown, so drawing never continues past this point.
                    if (composerImpl.A() == null) {
                        j1.t_2.r();
                        throw null;
                    }
                    composerImpl.n0();
                    // H() decides whether the factory from x2.i_2.b() is handed to k or x0 is
                    // called instead. The factory is used only on the k path.
                    if (composerImpl.H()) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.x0();
                    }
                    j1.t_2.B(x2.i_2.d(), composerImpl, policy);
                    j1.t_2.B(x2.i_2.f(), composerImpl, scope);
                    dramerex.o1_2.j(composerImpl, keyHash, composerImpl, composerImpl, materialized);
                    ProvidableCompositionLocal colorsLocal = ColorTokens.shapes;
                    long onSurface = ((RalviLinColors) composerImpl.j(colorsLocal)).onSurface;
                    ProvidableCompositionLocal typographyLocal = AppTypography.LocalTypography;
                    i3.f1_2 bodyLarge = ((RalviLinTypography) composerImpl.j(typographyLocal)).bodyLarge;
                    m3.l0_2.d.getClass();
                    m3.l0_2 fontWeight = m3.l0_2.a_2.e();
                    x1.t_2 filled = h0.g2_2.f(baseModifier);
                    // The same 16 is used twice: as the second padding argument of h0.d_2.y on the
                    // first text, and as the spacer size after the third text. Changing it moves
                    // both.
                    float spacing = 16;
                    v3.g_2 spacingUnit = v3.h_2.d;
                    x1.t_2 padded = h0.d_2.y(filled, 0.0F, spacing, 0.0F, 0.0F, 13);
                    t3.x_2.b.getClass();
                    j9_2.c(text1, padded, onSurface, 0L, fontWeight, null, 0L, t3.x_2.a(t3.w_2.a()), 0L, 0, false, 0, 0,
                            bodyLarge, composerImpl, 1572912, 0, 129976);
                    // The second text has no modifier and no typography style. It takes the
                    // theme's primary colour, the size from m20.d1_2.z(32) and the weight from
                    // m3.l0_2.a_2.f().
                    long fontSize = m20.d1_2.z(32);
                    m3.l0_2 secondWeight = m3.l0_2.a_2.f();
                    int secondAlign = t3.w_2.a();
                    j9_2.c(text2, null, ((RalviLinColors) composerImpl.j(colorsLocal)).primary, fontSize, secondWeight,
                            null, 0L, t3.x_2.a(secondAlign), 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 261034);
                    i3.f1_2 thirdStyle = ((RalviLinTypography) composerImpl.j(typographyLocal)).bodyLarge;
                    int thirdAlign = t3.w_2.a();
                    long onSurfaceSecondary = ((RalviLinColors) composerImpl.j(colorsLocal)).onSurfaceSecondary;
                    // The third text uses onSurfaceSecondary over bodyLarge, on baseModifier
                    // passed through b2.k.a with 0.5F.
                    j9_2.c(text3, b2.k.a(baseModifier, 0.5F), onSurfaceSecondary, 0L, null, null, 0L,
                            t3.x_2.a(thirdAlign), 0L, 0, false, 0, 0, thirdStyle, composerImpl, 48, 0, 130040);
                    // The spacer closes the column after the three texts, using spacing passed
                    // through h0.g2_2.g.
                    h0.d_2.f(composerImpl, h0.g2_2.g(baseModifier, spacing));
                    composerImpl.s();
                } else {
                    composerImpl.d0();
                }
                return unit;
            }
        }
    }
}
