/*
 * Draws a line chart through a composer object and an Int of changed flags, picking one of three
 * branches by the caseId fixed at construction. Each branch first calls a0 on the composer with
 * two values derived from the flags. When a0 returns true, the branch builds a line chart, a start
 * axis and a bottom axis and passes them with the stored chartState and chartStyle to eq.h_2.a;
 * otherwise it calls d0. Case 1 colors its two lines from the Palette's chartPrimary and
 * chartSecondary and assembles a two-entry legend, whose items and whole legend are rebuilt only
 * when the f checks or the V result call for it.
 */
package app.ui4

import android.graphics.Typeface
import com.applovin.impl.z8_2
import com.ralvilin.alexander.ralvilin.R
import palette.LocalPalette
import palette.Palette

// Cases 0 and 2 draw the chart without a legend; case 1 adds a legend for the max and average speed lines.
class ChartLambda(
    chartState: nr.c_2,
    chartStyle: ResultsChartStyle,
    caseId: Int,
) : (j1.p_2, Int) -> Unit {
    val caseId: Int = caseId
    val chartState: nr.c_2 = chartState
    /**
     * The constructor's ResultsChartStyle is stored under the type tr.c_2, so ResultsChartStyle
     * has to be usable as a tr.c_2.
     */
    val chartStyle: tr.c_2 = chartStyle

    override fun invoke(composer: j1.p_2, changed: Int) {
        when (caseId) {
            0 -> {
                val composerImpl = composer as j1.r_2
                // Both values come from the changed flags: the low bit, and whether bits 0 and 1
                // together differ from 2. For changed = 2 the second value is false, and for 0, 1
                // or 3 it is true.
                if (composerImpl.a0(changed and 1, (changed and 3) != 2)) {
                    val lineChart = gq.a_2.a(null, composerImpl, 127)
                    val startAxis = dq.a_2.a(null, composerImpl, 8191)
                    val bottomAxis = cq.a_2.a(composerImpl)
                    eq.h_2.a(lineChart, chartState, startAxis, bottomAxis, chartStyle, null, composerImpl, 0, 1048372)
                } else {
                    // Reached only when a0 returns false, in which case nothing is built and
                    // eq.h_2.a is not called.
                    composerImpl.d0()
                }
            }

            1 -> {
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(changed and 1, (changed and 3) != 2)) {
                    // Unlike in the other branches, the chart gets a list of two line specs, built
                    // by gq.a_2.b from the palette's chartPrimary and chartSecondary in that
                    // order.
                    val lineChart = gq.a_2.a(
                        listOf(
                            gq.a_2.b((composerImpl.j(LocalPalette) as Palette).chartPrimary),
                            gq.a_2.b((composerImpl.j(LocalPalette) as Palette).chartSecondary),
                        ),
                        composerImpl,
                        126
                    )
                    val startAxis = dq.a_2.a(null, composerImpl, 8191)
                    val bottomAxis = cq.a_2.a(composerImpl)
                    // These are the same two colors in the same order as the lines, so legend
                    // entry i carries the color of line i.
                    val lineColors = listOf(
                        (composerImpl.j(LocalPalette) as Palette).chartPrimary,
                        (composerImpl.j(LocalPalette) as Palette).chartSecondary,
                    )
                    composerImpl.j0(195348886)
                    val legendItems = lineColors.mapIndexed { index, color ->
                        val icon = oi.m_2.a0(fr.g_2.a, color, composerImpl, 0)
                        val label = oi.m_2.c0(
                            nd.a_2.q(composerImpl).a.b,
                            m20.d1_2.z(16),
                            null,
                            0,
                            null,
                            null,
                            Typeface.MONOSPACE,
                            null,
                            composerImpl,
                            12582960,
                            380
                        )
                        val groupKey: Int
                        val titleRes: Int
                        // Index 0 (chartPrimary) gets the max speed title and every later index
                        // gets the average speed title; with two colors, each line gets exactly
                        // one label.
                        if (index == 0) {
                            groupKey = 1314016150
                            titleRes = R.string.statistics_max_speed_title
                        } else {
                            groupKey = 1314104562
                            titleRes = R.string.statistics_average_speed_title
                        }
                        val labelText = z8_2.g(composerImpl, groupKey, titleRes, composerImpl, false)
                        composerImpl.k0(253498521)
                        composerImpl.k0(-1523025119)
                        // The non-short-circuit or calls f on the icon, the label and the text
                        // every time, even when an earlier call already returns true.
                        val itemInvalid = composerImpl.f(icon) or composerImpl.f(label) or composerImpl.f(labelText)
                        var item = composerImpl.V()
                        if (itemInvalid || item === j1.o_2.a) {
                            // A new legend item is built and passed to u0 only when a check fired
                            // or V returned j1.o_2.a; otherwise the value that V returned is
                            // reused.
                            item = sr.a_2(icon, label, labelText)
                            composerImpl.u0(item)
                        }
                        val legendItem = item as sr.a_2
                        // These two q(false) calls pair with the two k0 calls made before the
                        // check, so each item's block makes matching calls before mapIndexed
                        // receives the item.
                        composerImpl.q(false)
                        composerImpl.q(false)
                        legendItem
                    }
                    composerImpl.q(false)
                    val iconSize = legendIconSize
                    val iconPadding = legendIconPadding
                    val spacing = legendSpacing
                    val padding = legendPadding
                    composerImpl.k0(1062076772)
                    composerImpl.k0(1354010688)
                    // Only legendItems and padding go through f; iconSize, iconPadding and spacing
                    // take no part in the decision to rebuild.
                    val legendInvalid = composerImpl.f(legendItems) or composerImpl.f(padding)
                    var legend = composerImpl.V()
                    if (legendInvalid || legend === j1.o_2.a) {
                        legend = sr.b_2(legendItems, iconSize, iconPadding, spacing, padding)
                        composerImpl.u0(legend)
                    }
                    val chartLegend = legend as sr.b_2
                    composerImpl.q(false)
                    composerImpl.q(false)
                    // This is the same call as in the other branches, except that the built legend
                    // fills the slot where they pass null and the final Int differs.
                    eq.h_2.a(
                        lineChart, chartState, startAxis, bottomAxis, chartStyle, chartLegend, composerImpl, 0, 1047860
                    )
                    // Returning here means the d0 call below runs only when a0 returned false.
                    return
                }
                composerImpl.d0()
            }

            else -> {
                val composerImpl = composer as j1.r_2
                if (composerImpl.a0(changed and 1, (changed and 3) != 2)) {
                    val lineChart = gq.a_2.a(null, composerImpl, 127)
                    val startAxis = dq.a_2.a(null, composerImpl, 8191)
                    val bottomAxis = cq.a_2.a(composerImpl)
                    eq.h_2.a(lineChart, chartState, startAxis, bottomAxis, chartStyle, null, composerImpl, 0, 1048372)
                } else {
                    composerImpl.d0()
                }
            }
        }
    }
}
