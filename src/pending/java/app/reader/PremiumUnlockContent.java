/*
 * Draws a centered upgrade panel in a full-width padded column. From top to bottom it shows a
 * round tinted badge with an icon, a title, a description, a primary button, an optional reward
 * button, a bordered secondary button and a terms line. The enabled flag chooses between the
 * reward and premium texts and sizes and decides whether the reward button appears. A non-null
 * description is formatted into the reward description. Each of the three callbacks is attached to
 * exactly one button. When the composer check reports nothing to draw, the whole body is skipped.
 */
package app.reader;

import com.ralvilin.alexander.ralvilin.R;

public final class PremiumUnlockContent implements i10.e_2 {
    public PremiumUnlockContent(long tintColor, boolean enabled, String description, i10.a_2 onPrimaryAction, boolean isBundled, i10.a_2 onTermsAction, i10.a_2 onSecondaryAction) {
        this.tintColor = tintColor;
        this.enabled = enabled;
        this.description = description;
        this.onPrimaryAction = onPrimaryAction;
        this.bundled = isBundled;
        this.onTermsAction = onTermsAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    public final long tintColor;
    public final boolean bundled;
    public final String description;
    public final i10.a_2 onPrimaryAction;
    public final boolean enabled;
    public final i10.a_2 onTermsAction;
    public final i10.a_2 onSecondaryAction;

    @Override
    public final Object invoke(Object o, Object obj2) {
        j1.p_2 composer = (j1.p_2) o;
        int changed = (Integer) obj2;
        // The low two bits of changed equal to 2 make shouldRender false, while 0, 1 or 3 make it
        // true; for example changed = 6 gives false and changed = 7 gives true. The low bit alone
        // is sent as forceFlag.
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        j1.r_2 composerImpl = (j1.r_2) composer;
        // The boolean returned by a0 for these two values gates every drawing step below; when it
        // is false, only d0 runs.
        boolean rendering = composerImpl.a0(forceFlag, shouldRender);
        j1.d_2 applier = composerImpl.a;
        if (rendering) {
            j1.w1_2 compositionLocal = j1.v_2.a;
            x1.q_2 modifierBase = x1.q_2.a;
            x1.t_2 fillWidth = h0.g2_2.e(modifierBase, 1.0F);
            float horizontalPadding = 28;
            v3.g_2 spec = v3.h_2.d;
            float verticalPadding = 32;
            x1.t_2 paddedModifier = h0.d_2.v(fillWidth, horizontalPadding, verticalPadding);
            x1.h_2.a_2 horizontalAlignment = x1.c_2.o;
            h0.w_2 columnPolicy = h0.v_2.a(h0.j_2.c, horizontalAlignment, composerImpl, 48);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            j1.i2_2 columnLocals = composerImpl.l();
            x1.t_2 columnModifier = m20.b_2.s(composerImpl, paddedModifier);
            x2.h_2 nodeFactory = x2.i_2.b;
            // A null applier makes j1.t_2.r run and then throws null, which raises a
            // NullPointerException, so nothing below runs without an applier.
            if (applier == null) {
                j1.t_2.r();
                throw null;
            }
            // Order for starting the column: n0, then k with the node factory when S is true or x0
            // otherwise, then the measure-policy, locals, composite-key and modifier setters. The
            // box below repeats this order, and each of the two is ended by its own q(true).
            composerImpl.n0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.x0();
            }
            x2.g_2 setMeasurePolicy = x2.i_2.g;
            j1.t_2.B(setMeasurePolicy, composerImpl, columnPolicy);
            x2.g_2 setLocals = x2.i_2.f;
            j1.t_2.B(setLocals, composerImpl, columnLocals);
            // columnKeyHash is read from composerImpl.T before n0 runs, and it is boxed here for
            // the composite-key setter.
            Integer columnKey = columnKeyHash;
            x2.g_2 setCompositeKey = x2.i_2.j;
            j1.t_2.q(composerImpl, columnKey, setCompositeKey);
            x2.d_2 applyCompositeKey = x2.i_2.k;
            j1.t_2.x(composerImpl, applyCompositeKey);
            x2.g_2 setModifier = x2.i_2.d;
            j1.t_2.B(setModifier, composerImpl, columnModifier);

            // Round icon badge
            x1.t_2 badgeSize = h0.g2_2.m(modifierBase, 80);
            p0.f_2 circleShape = p0.g_2.a;
            long tint = tintColor;
            x1.t_2 badgeModifier = b0.p_2.h(badgeSize, tint, circleShape);
            v2.i1_2 boxPolicy = h0.p_2.d(x1.c_2.f, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            j1.i2_2 boxLocals = composerImpl.l();
            x1.t_2 boxModifier = m20.b_2.s(composerImpl, badgeModifier);
            composerImpl.n0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.x0();
            }
            j1.t_2.B(setMeasurePolicy, composerImpl, boxPolicy);
            j1.t_2.B(setLocals, composerImpl, boxLocals);
            // Runs the same setter sequence as the column, but does the key and apply steps in one
            // call with boxKeyHash.
            dramerex.tq_2.x(boxKeyHash, composerImpl, setCompositeKey, composerImpl, applyCompositeKey);
            j1.t_2.B(setModifier, composerImpl, boxModifier);
            // Draws the ic_reader_premium_unlock icon with a null second argument, sized from 40
            // and coloured from field b of u5.b_2.z(composerImpl). The q(true) right after it ends
            // the badge box.
            g1.o3_2.a(d3.b_2.a(R.drawable.ic_reader_premium_unlock, 0, composerImpl), null, h0.g2_2.m(modifierBase, 40), u5.b_2.z(composerImpl).b, composerImpl,
                    440, 0);
            composerImpl.q(true);

            float sectionSpacing = 24;
            h0.d_2.f(composerImpl, h0.g2_2.g(modifierBase, sectionSpacing));
            // reward picks both the title text and its sizes: 38 and 42 with the reward title, or
            // 48 and 52 with the premium title, each converted by m20.d1_2.z.
            boolean reward = enabled;
            String title = he.f0_2.a0(reward ? R.string.reader_bundled_reward_title : R.string.reader_bundled_premium_title, composerImpl);
            long titleColor = u5.b_2.z(composerImpl).q;
            long titleSize = m20.d1_2.z(reward ? 38 : 48);
            long titleLineHeight = m20.d1_2.z(reward ? 42 : 52);
            m3.l0_2 titleWeight = m3.l0_2.n;
            int centerAlign = t3.x_2.e;
            g1.j9_2.c(title, null, titleColor, titleSize, titleWeight, null, 0L, new t3.x_2(centerAlign), titleLineHeight, 0, false, 0, 0, null, composerImpl, 1572864, 0, 258986);
            h0.d_2.f(composerImpl, h0.g2_2.g(modifierBase, 20));

            // A non-null description is formatted into reader_bundled_reward_description inside a
            // j0 and q(false) pair, while null falls back to reader_bundled_premium_description.
            // The fallback hands its key 479524311 and that resource to a single helper call.
            String rewardName = description;
            String descriptionText;
            if (rewardName != null) {
                composerImpl.j0(479386020);
                descriptionText = he.f0_2.b0(R.string.reader_bundled_reward_description, new Object[]{rewardName}, composerImpl);
                composerImpl.q(false);
            } else {
                descriptionText = com.applovin.impl.z8_2.g(composerImpl, 479524311, R.string.reader_bundled_premium_description, composerImpl, false);
            }
            long descriptionColor = u5.b_2.z(composerImpl).s;
            i3.f1_2 bodyStyle = u5.b_2.H(composerImpl).j;
            g1.j9_2.c(descriptionText, null, descriptionColor, 0L, null, null, 0L, new t3.x_2(centerAlign), 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 130042);

            // primaryWidth reuses verticalPadding (32) as its spacing value. The button height of
            // 56 and the shape built from horizontalPadding (28) are reused by the later buttons,
            // and the primary button is wired to onPrimaryAction.
            x1.t_2 primaryWidth = com.applovin.impl.z8_2.p(modifierBase, verticalPadding, composerImpl, modifierBase, 1.0F);
            float buttonHeight = 56;
            x1.t_2 primaryButtonModifier = h0.g2_2.i(primaryWidth, buttonHeight, 0.0F, 2);
            p0.f_2 primaryShape = p0.g_2.c(horizontalPadding);
            g1.c0_2 primaryColors = g1.d0_2.a(tint, 0L, composerImpl, 14);
            r1.f_2 primaryContent = TopBarComposables.primaryContent;
            b9.p_2.a(onPrimaryAction, primaryButtonModifier, false, primaryShape, primaryColors, null, null, null, primaryContent, composerImpl, 805306416, 484);

            // Only in reward mode does a 12 spacer appear, followed by a button wired to
            // onTermsAction that is given !bundled, so a bundled publication gets false there.
            // Premium mode still runs its own j0 and q(false) pair, so both branches contain one
            // group each.
            if (reward) {
                composerImpl.j0(480987418);
                h0.d_2.f(composerImpl, h0.g2_2.g(modifierBase, 12));
                boolean rewardButtonEnabled = !bundled;
                x1.t_2 rewardButtonModifier = h0.g2_2.i(h0.g2_2.e(modifierBase, 1.0F), buttonHeight, 0.0F, 2);
                p0.f_2 rewardShape = p0.g_2.c(horizontalPadding);
                r1.f_2 rewardContent = TopBarComposables.closeIcon;
                b9.p_2.f(onTermsAction, rewardButtonModifier, rewardButtonEnabled, rewardShape, null, null, null, rewardContent, composerImpl, 805306416, 496);
                composerImpl.q(false);
            } else {
                composerImpl.j0(481494826);
                composerImpl.q(false);
            }

            // onSecondaryAction gets the bordered button, whose border is built from field A of
            // u5.b_2.z(composerImpl) with width 1.
            x1.t_2 secondaryButtonModifier = h0.g2_2.i(com.applovin.impl.z8_2.p(modifierBase, 12, composerImpl, modifierBase, 1.0F), buttonHeight, 0.0F, 2);
            p0.f_2 secondaryShape = p0.g_2.c(horizontalPadding);
            b0.y_2 secondaryBorder = b0.p_2.a(u5.b_2.z(composerImpl).A, 1);
            r1.f_2 secondaryContent = TopBarComposables.menuIcon;
            b9.p_2.f(onSecondaryAction, secondaryButtonModifier, false, secondaryShape, null, secondaryBorder, null, secondaryContent, composerImpl, 805306416, 436);

            h0.d_2.f(composerImpl, h0.g2_2.g(modifierBase, sectionSpacing));
            String stringResource = he.f0_2.a0(R.string.reader_bundled_premium_terms, composerImpl);
            // The terms colour starts from field s, the same field the description uses, and is
            // passed with 0.7F to e2.d0_2.b.
            long termsColor = e2.d0_2.b(0.7F, 14, u5.b_2.z(composerImpl).s);
            i3.f1_2 termsStyle = u5.b_2.H(composerImpl).o;
            g1.j9_2.c(stringResource, null, termsColor, 0L, null, null, 0L, new t3.x_2(centerAlign), 0L, 0, false, 0, 0, termsStyle, composerImpl, 0, 0, 130042);
            // Ends the outer column started at the top of the rendering branch.
            composerImpl.q(true);
        } else {
            // Reached when the a0 check returns false; nothing is emitted and only d0 is called.
            composerImpl.d0();
        }
        return u00.l0_2.a;
    }
}
