/*
 * Draws the reader toolbar as one row sized by the window insets and toolbarHeight: a back button,
 * an optional extra action, a weighted box holding a tinted title chip, and an overflow button.
 * Drawing is skipped when the changed flags say nothing differs. The row and the box are built
 * with the same call sequence (n0, then k or x0, then policy, locals, key hash and modifier), and
 * each is followed by a q(true) after its children. Semantics callbacks for the title and overflow
 * labels are cached in the composer and rebuilt only when their label changes.
 */
package app.reader;

import dramerex.tq_2;
import controls.ReaderButtons;

public final class ReaderToolbarContent implements i10.e_2 {
    public final h0.l2_2 windowInsets;
    public final float toolbarHeight;
    public final i10.a_2 onBack;
    public final boolean showExtraAction;
    public final i10.a_2 onExtraAction;
    public final i10.a_2 onOverflow;
    public final String overflowDescription;
    public final String titleDescription;
    public final long contentColor;
    public final long containerColor;
    public final boolean outlined;
    public final i10.a_2 onTitleClick;
    public final String title;

    public ReaderToolbarContent(h0.l2_2 windowInsets, float toolbarHeight, i10.a_2 onBack, boolean showExtraAction,
                         i10.a_2 onExtraAction, i10.a_2 onOverflow, String overflowDescription,
                         String titleDescription, long contentColor, long containerColor, boolean outlined,
                         i10.a_2 onTitleClick, String title) {
        this.windowInsets = windowInsets;
        this.toolbarHeight = toolbarHeight;
        this.onBack = onBack;
        this.showExtraAction = showExtraAction;
        this.onExtraAction = onExtraAction;
        this.onOverflow = onOverflow;
        this.overflowDescription = overflowDescription;
        this.titleDescription = titleDescription;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.outlined = outlined;
        this.onTitleClick = onTitleClick;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        j1.p_2 composerArg = (j1.p_2) p1;
        int changed = (Integer) p2;
        // Recompose unless the changed flags say nothing differs
        boolean shouldCompose = (changed & 3) != 2;
        // With changed 2 the low two bits equal 2 and drawing is skipped; with changed 0, 1 or 3
        // it proceeds, and the low bit alone is passed on as forceFlag.
        int forceFlag = changed & 1;
        j1.r_2 composer = (j1.r_2) composerArg;
        boolean active = composer.a0(forceFlag, shouldCompose);
        j1.d_2 applier = composer.a;
        if (active) {
            j1.w1_2 localsHolder = j1.v_2.a;
            h0.y2_2.a.getClass();
            // Only the sides given by h0.y2_2.h and h0.y2_2.l are taken from windowInsets.
            int insetSides = h0.y2_2.h | h0.y2_2.l;
            h0.o1_2 insets = h0.w2_2.b(windowInsets, insetSides);
            x1.q_2 modifierBase = x1.q_2.a;
            x1.t_2 insetsModifier = h0.d_2.B(modifierBase, insets);
            float height = toolbarHeight;
            x1.t_2 heightModifier = h0.g2_2.g(insetsModifier, height);
            v3.g_2 spacing = v3.h_2.d;
            x1.t_2 rowModifier = h0.d_2.y(heightModifier, 0.0F, 0.0F, 6, 0.0F, 11);
            x1.f_2.a.getClass();
            x1.h_2.b_2 verticalAlignment = x1.c_2.l;
            h0.c2_2 rowPolicy = h0.b2_2.a(h0.j_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            j1.i2_2 rowLocals = composer.l();
            x1.t_2 rowMaterialized = m20.b_2.s(composer, rowModifier);
            x2.j_2.cq.getClass();
            x2.h_2 nodeFactory = x2.i_2.b;
            b0.y_2 noBorder = null;
            // With no applier, j1.t_2.r() runs and then throw null raises a NullPointerException,
            // so nothing below runs.
            if (applier == null) {
                j1.t_2.r();
                throw null;
            }
            composer.n0();
            // The S flag chooses between k(nodeFactory) and x0(); the title box below repeats the
            // same choice.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.x0();
            }
            x2.g_2 setPolicy = x2.i_2.g;
            j1.t_2.B(setPolicy, composer, rowPolicy);
            x2.g_2 setLocals = x2.i_2.f;
            j1.t_2.B(setLocals, composer, rowLocals);
            Integer keyHash = rowKeyHash;
            x2.g_2 setKeyHash = x2.i_2.j;
            j1.t_2.q(composer, keyHash, setKeyHash);
            x2.d_2 applyKeyHash = x2.i_2.k;
            j1.t_2.x(composer, applyKeyHash);
            x2.g_2 setModifier = x2.i_2.d;
            j1.t_2.B(setModifier, composer, rowMaterialized);
            // The back button's modifier is built from 56 and the toolbar height through
            // h0.g2_2.n.
            x1.t_2 backModifier = h0.g2_2.n(modifierBase, 56, height);
            ScreenComposables.INSTANCE.getClass();
            r1.f_2 backContent = ScreenComposables.titleContent;
            ReaderButtons.OutlinedSection(onBack, backModifier, false, null, null, backContent, composer, 1572864, 60);
            if (showExtraAction) {
                // Each branch calls j0 with its own key and then q(false), so the calls pair up
                // the same way whether or not the extra action is shown.
                composer.j0(-43018861);
                r1.f_2 extraContent = ScreenComposables.actionContent;
                ReaderButtons.OutlinedSection(onExtraAction, null, false, null, null, extraContent, composer, 1572864, 62);
                composer.q(false);
            } else {
                composer.j0(-42826661);
                composer.q(false);
            }
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // The title box uses h0.m1_2(1.0F, true), whose first value is the weight checked just
            // above.
            x1.t_2 titleBoxModifier = h0.d_2.w(new h0.m1_2(1.0F, true), 4, 0.0F, 2);
            v2.i1_2 boxPolicy = h0.p_2.d(x1.c_2.f, false);
            int boxKeyHash = Long.hashCode(composer.T);
            j1.i2_2 boxLocals = composer.l();
            x1.t_2 boxMaterialized = m20.b_2.s(composer, titleBoxModifier);
            composer.n0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.x0();
            }
            j1.t_2.B(setPolicy, composer, boxPolicy);
            j1.t_2.B(setLocals, composer, boxLocals);
            tq_2.x(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            j1.t_2.B(setModifier, composer, boxMaterialized);
            String titleLabel = this.titleDescription;
            boolean titleChanged = composer.f(titleLabel);
            Object titleSemantics = composer.V();
            j1.h_2 empty = j1.o_2.a;
            // The semantics callback is rebuilt and stored only when titleDescription changed or
            // the slot still holds the j1.o_2.a marker; otherwise the cached one is reused.
            if (titleChanged || titleSemantics == empty) {
                titleSemantics = new b0.e1_2(titleLabel, 12);
                composer.u0(titleSemantics);
            }
            x1.t_2 titleModifier = f3.x_2.b(modifierBase, false, (i10.c_2) titleSemantics);
            long accent = this.contentColor;
            // The chip surface combines contentColor, passed through e2.d0_2.b with 0.12, with
            // containerColor; the border uses contentColor with 0.75 and exists only when outlined
            // is true.
            long surface = e2.p0_2.k(e2.d0_2.b(0.12F, 14, accent), this.containerColor);
            p0.f_2 shape = p0.g_2.a;
            boolean outlined = this.outlined;
            b0.y_2 border = outlined ? b0.p_2.a(e2.d0_2.b(0.75F, 14, accent), 1) : noBorder;
            r1.f_2 titleContent = r1.g_2.e(-136441896, new TextChipContent(this.title, accent, outlined), composer);
            g1.l8_2.c(onTitleClick, titleModifier, false, shape, surface, accent, 0.0F, 0.0F, border, null, titleContent, composer, 0, 708);
            // This q(true) pairs with the n0 that started the title box; the overflow button is
            // emitted after it, and the last q(true) pairs with the row's n0.
            composer.q(true);
            String overflowLabel = overflowDescription;
            boolean overflowChanged = composer.f(overflowLabel);
            Object overflowSemantics = composer.V();
            // Built the same way as the title semantics, keyed on overflowDescription and with 13
            // in place of 12.
            if (overflowChanged || overflowSemantics == empty) {
                overflowSemantics = new b0.e1_2(overflowLabel, 13);
                composer.u0(overflowSemantics);
            }
            x1.t_2 overflowModifier = f3.x_2.b(modifierBase, false, (i10.c_2) overflowSemantics);
            r1.f_2 overflowContent = ScreenComposables.bodyContent;
            ReaderButtons.OutlinedSection(onOverflow, overflowModifier, false, null, null, overflowContent, composer, 1572864, 60);
            composer.q(true);
        } else {
            // When drawing is skipped, d0() is called on the composer and no child is emitted.
            composer.d0();
        }

        return u00.l0_2.a;
    }
}
