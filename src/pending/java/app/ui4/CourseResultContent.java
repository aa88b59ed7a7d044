/*
 * Two-argument callback that lays out one of two column blocks summarising a CourseResult. Both
 * branches cast the result to CourseResult.Data. classId 0 shows an exercises label, the exercise
 * count and a chart of stats.history coloured with ChartPalette.chartColors. Any other id shows a
 * full-width title, the average productivity, an exercises caption and the course_result_pre_month
 * label. Each branch checks its int argument, then either emits content between the node setup
 * calls and q(true), or calls d0 and emits nothing.
 */
package app.ui4;

import com.ralvilin.alexander.ralvilin.R;

import app.dialog.CourseResult;
import app.style.ThemeAccessors;
import app.theme.ColorTokens;
import app.theme.RalviLinColors;
import app.ui.theme.AppTypography;
import app.ui.theme.TypographyLocals;

import app.charset.j9_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CourseResultContent implements i10.e_2 {
    public final int classId;
    public final CourseResult result;

    public CourseResultContent(CourseResult courseResult, int i) {
        this.classId = i;
        this.result = courseResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        u00.l0_2 unit = u00.l0_2.a;
        CourseResult courseResult = this.result;
        switch (i) {
            case 0:
                {
                    j1.p_2 composer = (j1.p_2) obj;
                    int intValue = (Integer) obj2;
                    // shouldCompose is false only when the low two bits equal 2, so 2 gives false
                    // while 0, 1 and 3 give true. Together with bit 0 it goes to a0, which decides
                    // between this branch and d0.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    j1.r_2 composerImpl = (j1.r_2) composer;
                    if (composerImpl.a0(forceFlag, shouldCompose)) {
                        j1.w1_2 composerScope = j1.v_2.a;
                        h0.e_2 arrangement = h0.j_2.c;
                        x1.f_2.a.getClass();
                        h0.w_2 measurePolicy = h0.v_2.a(arrangement, x1.c_2.n, composerImpl, 0);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        j1.i2_2 localMap = composerImpl.l();
                        x1.q_2 modifier = x1.q_2.a;
                        x1.t_2 materialized = m20.b_2.s(composerImpl, modifier);
                        x2.j_2.cq.getClass();
                        x2.h_2 constructor = x2.i_2.b;
                        // If composerImpl.a is null, j1.t_2.r() is called, and if that returns,
                        // throw null raises a NullPointerException, so nothing below runs.
                        if (composerImpl.a == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        composerImpl.n0();
                        // When composerImpl.S is set, the node is created from constructor via k;
                        // otherwise x0 is called. Both paths then make the same five calls below.
                        if (composerImpl.S) {
                            composerImpl.k(constructor);
                        } else {
                            composerImpl.x0();
                        }
                        // Measure policy, local map, key hash and materialized modifier go in
                        // under the x2.i_2 keys g, f, j and d, plus x with k. The text and chart
                        // follow only after these.
                        j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy);
                        j1.t_2.B(x2.i_2.f, composerImpl, localMap);
                        j1.t_2.q(composerImpl, compositeKeyHash, x2.i_2.j);
                        j1.t_2.x(composerImpl, x2.i_2.k);
                        j1.t_2.B(x2.i_2.d, composerImpl, materialized);
                        // The label text comes from a string resource. Its style is the body entry
                        // of TypographyLocals.LocalTypography, and its colour is textPrimary from
                        // ColorTokens.shapes.
                        String exercisesLabel = he.f0_2.a0(R.string.course_result_exercises, composerImpl);
                        i3.f1_2 labelStyle = ((AppTypography) composerImpl.j(TypographyLocals.LocalTypography)).body;
                        m3.l0_2.d.getClass();
                        m3.l0_2 labelWeight = m3.l0_2.g;
                        t3.x_2.b.getClass();
                        int labelAlign = t3.x_2.g;
                        ProvidableCompositionLocal colorsLocal = ColorTokens.shapes;
                        long labelColor = ((RalviLinColors) composerImpl.j(colorsLocal)).textPrimary;
                        // The same 16 is used in several places. It is the first two h0.d_2.y
                        // values for the label, the first value for the count and the chart, and
                        // the spacer size through h0.g2_2.g.
                        float padding = 16;
                        v3.g_2 dpSpec = v3.h_2.d;
                        j9_2.c(exercisesLabel, b2.k.a(h0.d_2.y(modifier, padding, padding, 0.0F, 0.0F, 12), 0.7F), labelColor, 0L, labelWeight, null, 0L, new t3.x_2(labelAlign),
                                0L, 0, false, 0, 0, labelStyle, composerImpl, 1572864, 0, 129976);
                        // courseResult must be a CourseResult.Data here, or this throws
                        // ClassCastException.
                        CourseResult.Data data = (CourseResult.Data) courseResult;
                        // The count is shown as its decimal string, so 12 becomes "12", at size
                        // m20.d1_2.z(32) and weight m3.l0_2.i.
                        String exerciseCount = String.valueOf(data.stats.exerciseCount);
                        long valueSize = m20.d1_2.z(32);
                        m3.l0_2 valueWeight = m3.l0_2.i;
                        long valueColor = ((RalviLinColors) composerImpl.j(colorsLocal)).textPrimary;
                        int valueAlign = t3.x_2.e;
                        j9_2.c(exerciseCount, h0.d_2.y(modifier, padding, 0.0F, 0.0F, 0.0F, 14), valueColor, valueSize, valueWeight, null, 0L, new t3.x_2(valueAlign), 0L, 0,
                                false, 0, 0, null, composerImpl, 1597488, 0, 261032);
                        h0.d_2.f(composerImpl, h0.g2_2.g(modifier, padding));
                        // The chart gets stats.history, 0.0F, 0, the shared palette and the same
                        // h0.d_2.y pattern as the count.
                        ChartComposables.showResultChart(data.stats.history, 0.0F, 0, ChartPalette.chartColors, h0.d_2.y(modifier, padding, 0.0F, 0.0F, 0.0F, 14), composerImpl, 24576);
                        h0.d_2.f(composerImpl, h0.g2_2.g(modifier, padding));
                        // q(true) ends the block that n0 started, and every path through this
                        // branch reaches it once.
                        composerImpl.q(true);
                    } else {
                        composerImpl.d0();
                    }
                    return unit;
                }
            default:
                {
                    j1.p_2 composer = (j1.p_2) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    j1.r_2 composerImpl = (j1.r_2) composer;
                    if (composerImpl.a0(forceFlag, shouldCompose)) {
                        j1.w1_2 composerScope = j1.v_2.a;
                        x1.f_2.a.getClass();
                        // Unlike branch 0, this column uses the x1.c_2.o alignment and passes 48
                        // to h0.v_2.a.
                        x1.h_2.a_2 horizontalAlignment = x1.c_2.o;
                        h0.w_2 measurePolicy = h0.v_2.a(h0.j_2.c, horizontalAlignment, composerImpl, 48);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        j1.i2_2 localMap = composerImpl.l();
                        x1.q_2 modifier = x1.q_2.a;
                        x1.t_2 materialized = m20.b_2.s(composerImpl, modifier);
                        x2.j_2.cq.getClass();
                        x2.h_2 constructor = x2.i_2.b;
                        if (composerImpl.a == null) {
                            j1.t_2.r();
                            throw null;
                        }
                        composerImpl.n0();
                        if (composerImpl.S) {
                            composerImpl.k(constructor);
                        } else {
                            composerImpl.x0();
                        }
                        j1.t_2.B(x2.i_2.g, composerImpl, measurePolicy);
                        j1.t_2.B(x2.i_2.f, composerImpl, localMap);
                        j1.t_2.q(composerImpl, compositeKeyHash, x2.i_2.j);
                        j1.t_2.x(composerImpl, x2.i_2.k);
                        j1.t_2.B(x2.i_2.d, composerImpl, materialized);
                        // Colours and typography here come from ThemeAccessors instead of the
                        // composition locals read directly in branch 0.
                        long titleColor = ThemeAccessors.colors(composerImpl).textPrimary;
                        String title = he.f0_2.a0(R.string.average_month_productivity, composerImpl);
                        long titleSize = m20.d1_2.z(16);
                        // The title fills the full width (fraction 1.0F) and gets 16 as its second
                        // h0.d_2.y value.
                        x1.t_2 fullWidth = h0.g2_2.e(modifier, 1.0F);
                        v3.g_2 dpSpec = v3.h_2.d;
                        float padding = 16;
                        x1.t_2 titleModifier = h0.d_2.y(fullWidth, 0.0F, padding, 0.0F, 0.0F, 13);
                        t3.x_2.b.getClass();
                        // All four texts in this branch share this one alignment value.
                        int textAlign = t3.x_2.e;
                        m3.l0_2.d.getClass();
                        j9_2.c(title, titleModifier, titleColor, titleSize, m3.l0_2.h, null, 0L, new t3.x_2(textAlign), 0L, 0, false, 0, 0, null, composerImpl,
                                1597488, 0, 261032);
                        h0.d_2.f(composerImpl, h0.g2_2.g(modifier, 12));
                        // courseResult must be a CourseResult.Data, as in branch 0. Its
                        // averageProductivity is shown via String.valueOf.
                        String productivity = String.valueOf(((CourseResult.Data) courseResult).stats.averageProductivity);
                        long valueSize = m20.d1_2.z(32);
                        m3.l0_2 valueWeight = m3.l0_2.i;
                        // The value passes null as its modifier and uses the accent colour at size
                        // 32.
                        j9_2.c(productivity, null, ThemeAccessors.colors(composerImpl).accent, valueSize, valueWeight, null, 0L, new t3.x_2(textAlign), 0L, 0, false, 0, 0, null, composerImpl,
                                1597440, 0, 261034);
                        String exercisesLabel = he.f0_2.a0(R.string.course_result_exercises, composerImpl);
                        i3.f1_2 captionStyle = ThemeAccessors.typography(composerImpl).caption;
                        long captionColor = ThemeAccessors.colors(composerImpl).textSecondary;
                        // The caption uses textSecondary and the caption style, with 0.5F passed
                        // to b2.k.a on its modifier.
                        j9_2.c(exercisesLabel, b2.k.a(modifier, 0.5F), captionColor, 0L, m3.l0_2.f, null, 0L, new t3.x_2(textAlign), 0L, 0, false, 0, 0,
                                captionStyle, composerImpl, 1572912, 0, 129976);
                        h0.d_2.f(composerImpl, h0.g2_2.g(modifier, padding));
                        long monthColor = ThemeAccessors.colors(composerImpl).textPrimary;
                        String monthLabel = he.f0_2.a0(R.string.course_result_pre_month, composerImpl);
                        i3.f1_2 bodyStyle = ThemeAccessors.typography(composerImpl).body;
                        // The month label comes last and takes 16 as its fourth h0.d_2.y value.
                        j9_2.c(monthLabel, h0.d_2.y(modifier, 0.0F, 0.0F, 0.0F, padding, 7), monthColor, 0L, m3.l0_2.g, null, 0L, new t3.x_2(textAlign),
                                0L, 0, false, 0, 0, bodyStyle, composerImpl, 1572912, 0, 129976);
                        composerImpl.q(true);
                    } else {
                        composerImpl.d0();
                    }
                    return unit;
                }
        }
    }
}
