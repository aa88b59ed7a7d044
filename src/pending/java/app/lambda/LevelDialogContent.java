/*
 * Callback whose invoke picks one of six renderings by switchId, each built around the stored
 * level. Cases 0 and 4 forward to completedTimesLabel and levelText with flags from j1.t_2.F(1).
 * Cases 1 to 3 first test the change flags in changedArg, then show the formatted low-level
 * message, the level as text inside a node they set up themselves, or a SectionHeading. The
 * default case builds a padded row holding either a nested node with o3_2.b content when level is
 * 100, or s5_2.d with a cached j0.f0_2, followed by h0.d_2.f and the backup_restoring string.
 */
package app.lambda;

import dramerex.tq_2;

import app.theme.AppColors;
import app.theme.ColorTokens;
import app.ui.theme.AppTypography;
import app.ui.theme.TextStyles;
import app.ui5.BackupScreensKt;
import app.utils.ComposeUtils;

import com.ralvilin.alexander.ralvilin.R;

import app.charset.db_2;
import app.charset.eb_2;
import app.charset.j9_2;
import app.charset.o3_2;
import app.charset.s5_2;

import h0.b2_2;
import h0.c2_2;
import h0.g2_2;

import app.serial.mapper.f1_2;

import androidx.compose.runtime.CompositionLocalMap;
import app.data.query.w1_2;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

public final class LevelDialogContent implements i10.e_2 {
    public final int level;
    /**
     * switchId 0 to 4 selects a specific case in invoke; any other value, such as 5 or -1, uses
     * the default row.
     */
    public final int switchId;

    public LevelDialogContent(int level, int switchId) {
        this.switchId = switchId;
        this.level = level;
    }

    /**
     * Every case casts input to j1.p_2 and returns Unit.INSTANCE; cases other than 0 and 4 also
     * unbox changedArg as an Integer, so an argument of another type fails the cast.
     */
    @Override
    public final Object invoke(Object input, Object changedArg) {
        int switchId = this.switchId;
        x1.q_2 emptyModifier = x1.q_2.a;
        Unit unit = Unit.INSTANCE;
        int level = this.level;

        switch (switchId) {
            case 0: {
                j1.p_2 composer = (j1.p_2) input;
                // The caller's changedArg is not passed on; F(1) supplies the flags instead.
                StatisticsContentKt.completedTimesLabel(level, j1.t_2.F(1), composer);
                return unit;
            }

            case 1: {
                j1.p_2 composer = (j1.p_2) input;
                int changed = (Integer) changedArg;
                // hasChanges is false only when the low two bits are 2: changed 6 (binary 110)
                // gives false, changed 5 gives true.
                boolean hasChanges = (changed & 3) != 2;
                j1.r_2 composerImpl = (j1.r_2) composer;
                if (composerImpl.a0(changed & 1, hasChanges)) {
                    w1_2 composerScope = j1.v_2.a;
                    // level is boxed into a one-element array as the format argument for
                    // low_level_dialog_message.
                    String message = ComposeUtils.formatStringResource(R.string.low_level_dialog_message, new Object[] { level }, composerImpl);
                    // Colour and text style are looked up through composerImpl.j with
                    // ColorTokens.shapes and AppTypography.local.
                    long textColor = ((AppColors) composerImpl.j(ColorTokens.shapes)).onSurface;
                    f1_2 textStyle = ((TextStyles) composerImpl.j(AppTypography.local)).bodyMedium;
                    m3.l0_2.d.getClass();
                    j9_2.c(message, null, textColor, 0L, m3.l0_2.f, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572864, 0,
                            131002);
                } else {
                    composerImpl.d0();
                }
                return unit;
            }

            case 2: {
                j1.p_2 composer = (j1.p_2) input;
                int changed = (Integer) changedArg;
                boolean hasChanges = (changed & 3) != 2;
                j1.r_2 composerImpl = (j1.r_2) composer;
                if (composerImpl.a0(changed & 1, hasChanges)) {
                    w1_2 composerScope = j1.v_2.a;
                    v3.g_2 spec = v3.h_2.d;
                    x1.t_2 boxModifier = h0.d_2.w(g2_2.i(emptyModifier, 32, 0.0F, 2), 3, 0.0F, 2);
                    x1.f_2.a.getClass();
                    MeasurePolicy boxPolicy = h0.p_2.d(x1.c_2.f, false);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionLocalMap composeScope = composerImpl.l();
                    x1.t_2 materializedModifier = m20.b_2.s(composerImpl, boxModifier);
                    x2.j_2.cq.getClass();
                    x2.h_2 constructor = x2.i_2.b;
                    // With no applier in field a, r is called and throw null raises a
                    // NullPointerException if r returns, so no node is set up.
                    if (composerImpl.a == null) {
                        j1.t_2.r();
                        throw null;
                    }
                    composerImpl.n0();
                    // S selects k(constructor) or x0; either way the five setter calls below
                    // follow in this order.
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.x0();
                    }
                    j1.t_2.B(x2.i_2.g, composerImpl, boxPolicy);
                    j1.t_2.B(x2.i_2.f, composerImpl, composeScope);
                    j1.t_2.q(composerImpl, hashCode, x2.i_2.j);
                    j1.t_2.x(composerImpl, x2.i_2.k);
                    j1.t_2.B(x2.i_2.d, composerImpl, materializedModifier);
                    // String.valueOf gives the decimal text, so level 42 shows as 42.
                    String text = String.valueOf(level);
                    f1_2 textStyle = ((db_2) composerImpl.j(eb_2.a)).n;
                    t3.x_2.b.getClass();
                    int textAlign = t3.x_2.e;
                    j9_2.c(text, null, 0L, 0L, null, null, 0L, new t3.x_2(textAlign), 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0,
                            130046);
                    // q(true) pairs with the n0 call above and comes after the text call.
                    composerImpl.q(true);
                } else {
                    composerImpl.d0();
                }
                return unit;
            }

            case 3: {
                j1.p_2 composer = (j1.p_2) input;
                int changed = (Integer) changedArg;
                boolean hasChanges = (changed & 3) != 2;
                j1.r_2 composerImpl = (j1.r_2) composer;
                if (composerImpl.a0(1 & changed, hasChanges)) {
                    w1_2 composerScope = j1.v_2.a;
                    BackupScreensKt.SectionHeading(level, 48, composerImpl, g2_2.e(emptyModifier, 0.8F));
                } else {
                    composerImpl.d0();
                }
                return unit;
            }

            case 4: {
                j1.p_2 composer = (j1.p_2) input;
                BackupScreensKt.levelText(level, j1.t_2.F(1), composer);
                return unit;
            }

            default: {
                j1.p_2 composer = (j1.p_2) input;
                int changed = (Integer) changedArg;
                boolean hasChanges = (changed & 3) != 2;
                j1.r_2 composerImpl = (j1.r_2) composer;
                // a0 is evaluated and applier is read before the branch; applier is then
                // null-checked the same way as in case 2.
                boolean shouldCompose = composerImpl.a0(changed & 1, hasChanges);
                j1.d_2 applier = composerImpl.a;
                if (shouldCompose) {
                    w1_2 composerScope = j1.v_2.a;
                    // padding 8 is used for the row and, when level is 100, again for the nested
                    // node.
                    float padding = 8;
                    v3.g_2 spec = v3.h_2.d;
                    x1.t_2 rowModifier = h0.d_2.u(emptyModifier, padding);
                    x1.f_2.a.getClass();
                    x1.h_2.b_2 verticalAlignment = x1.c_2.l;
                    c2_2 rowPolicy = b2_2.a(h0.j_2.e, verticalAlignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionLocalMap composeScope = composerImpl.l();
                    x1.t_2 materializedModifier = m20.b_2.s(composerImpl, rowModifier);
                    x2.j_2.cq.getClass();
                    x2.h_2 constructor = x2.i_2.b;
                    if (applier == null) {
                        j1.t_2.r();
                        throw null;
                    }
                    composerImpl.n0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor);
                    } else {
                        composerImpl.x0();
                    }

                    // The setters are kept in locals so the level-100 node can reuse the same
                    // objects.
                    x2.g_2 setMeasurePolicy = x2.i_2.g;
                    j1.t_2.B(setMeasurePolicy, composerImpl, rowPolicy);

                    x2.g_2 setComposeScope = x2.i_2.f;
                    j1.t_2.B(setComposeScope, composerImpl, composeScope);

                    Integer hash = hashCode;
                    x2.g_2 setHashCode = x2.i_2.j;
                    j1.t_2.q(composerImpl, hash, setHashCode);

                    x2.d_2 updateNode = x2.i_2.k;
                    j1.t_2.x(composerImpl, updateNode);

                    x2.g_2 setModifier = x2.i_2.d;
                    j1.t_2.B(setModifier, composerImpl, materializedModifier);

                    // Only a level of exactly 100 takes this branch; 99 or 101 go to the s5_2.d
                    // branch.
                    if (level == 100) {
                        // The two branches open different j0 keys, and each ends with its own
                        // q(false).
                        composerImpl.j0(-1501935181);
                        x1.t_2 iconBoxModifier = h0.d_2.u(g2_2.m(emptyModifier, 56), padding);
                        MeasurePolicy boxMeasurePolicy = h0.p_2.d(x1.c_2.b, false);
                        int hashCode2 = Long.hashCode(composerImpl.T);
                        CompositionLocalMap composeScope2 = composerImpl.l();
                        x1.t_2 materializedModifier2 = m20.b_2.s(composerImpl, iconBoxModifier);
                        composerImpl.n0();
                        if (composerImpl.S) {
                            composerImpl.k(constructor);
                        } else {
                            composerImpl.x0();
                        }
                        j1.t_2.B(setMeasurePolicy, composerImpl, boxMeasurePolicy);
                        j1.t_2.B(setComposeScope, composerImpl, composeScope2);
                        // tq_2.x receives hashCode2, setHashCode and updateNode, where the outer
                        // row used separate j1.t_2.q and j1.t_2.x calls.
                        tq_2.x(hashCode2, composerImpl, setHashCode, composerImpl, updateNode);
                        j1.t_2.B(setModifier, composerImpl, materializedModifier2);

                        h0.e0_2 fillModifier = g2_2.c;
                        long onSurface = ((AppColors) composerImpl.j(ColorTokens.shapes)).onSurface;
                        o3_2.b(d1.h_2.a(), null, fillModifier, onSurface, composerImpl, 432, 0);
                        // q(true) pairs with the nested n0, and q(false) then closes
                        // j0(-1501935181).
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.j0(-1501473808);
                        // The j0.f0_2(level, 3) object is rebuilt and stored with u0 only when
                        // d(level) reports a change or V returns the j1.o_2.a marker; otherwise
                        // the stored one goes to s5_2.d.
                        boolean hasChanged = composerImpl.d(level);
                        Object cached = composerImpl.V();
                        if (hasChanged || cached == j1.o_2.a) {
                            cached = new j0.f0_2(level, 3);
                            composerImpl.u0(cached);
                        }

                        s5_2.d((i10.a_2) cached, null, 0L, 0L, 0, 0.0F, null, composerImpl, 0, 126);
                        composerImpl.q(false);
                    }

                    // Runs after either branch, placing h0.d_2.f between the level item and the
                    // text.
                    h0.d_2.f(composerImpl, g2_2.q(emptyModifier, 16));

                    String text = ComposeUtils.stringResource(R.string.backup_restoring, composerImpl);
                    j9_2.c(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    // q(true) pairs with the row's n0 and comes after the text call.
                    composerImpl.q(true);
                } else {
                    composerImpl.d0();
                }
                return unit;
            }
        }
    }

    /**
     * Sets only level and switchId, as the first constructor does.
     */
    public LevelDialogContent(int level, int defaultFlags, int switchId) {
        this.switchId = switchId;
        this.level = level;
    }
}
