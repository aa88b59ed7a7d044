@file:JvmName("TrainingScreensKt")

package app.ui4

import dramerex.tq_2
import blocks.ScreenBlock
import cards.AppCard
import charts.ChartCardLambda
import com.applovin.impl.z8_2
import com.ralvilin.alexander.ralvilin.R
import app.charset.f6_2
import app.charset.j9_2
import host.HostContent
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.navigation.Navigator
import palette.LocalPalette
import palette.Palette
import restart.RestartBlock
import results.CourseResultsLoading
import results.CourseResultsState
import style.appColors
import style.appTypography
import viewmodel.CourseResultsViewModel

fun ResultsScreen(
    state: CourseResultsState,
    modifier: x1.t_2,
    intent: (Any?) -> Unit,
    composer: j1.p_2,
    changed: Int
) {
    // The composer parameter is always cast to j1.r_2, so a caller passing any other j1.p_2
    // implementation fails here with a ClassCastException.
    val composerImpl = composer as j1.r_2
    composerImpl.l0(1716424549)
    // Each parameter adds one of two bit values depending on whether the composer reports it as
    // changed, e.g. a changed state adds 4 and an unchanged one adds 2. The caller's changed bits
    // are merged in as they are.
    val dirty = (if (composerImpl.f(state)) 4 else 2) or changed or
        (if (composerImpl.f(modifier)) 32 else 16) or
        (if (composerImpl.h(intent)) 256 else 128)
    // 0x93 keeps the low bit plus the low bit of each parameter slot. When it equals 146 (0x92),
    // no parameter changed, so a0 may skip the body and d0 replays the previous output.
    if (composerImpl.a0(dirty and 1, (dirty and 0x93) != 146)) {
        // Masking with 0x3fe drops bit 0 and keeps the three parameter slots, so the inner call
        // sees the states computed here.
        ResultsContent(state, modifier, intent, composerImpl, dirty and 0x3fe)
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The scope's restart block captures the original changed value, not dirty, so a
        // recomposition starts again from the caller's flags.
        scope.d = ScreenBlock(state, modifier, intent, changed, 26)
    }
}

fun ResultsHost(
    viewModel: CourseResultsViewModel,
    navigator: Navigator,
    modifier: x1.t_2,
    composer: j1.p_2,
    changed: Int
) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(316227600)
    // Bits are built like those in ResultsScreen, but viewModel and navigator are tested with h
    // while modifier is tested with f.
    val dirty = changed or (if (composerImpl.h(viewModel)) 4 else 2) or
        (if (composerImpl.h(navigator)) 32 else 16) or
        (if (composerImpl.f(modifier)) 256 else 128)
    if (composerImpl.a0(dirty and 1, (dirty and 0x93) != 146)) {
        // The view model's uiState is collected as composition state, so HostContent recomposes
        // whenever a new state is emitted.
        val uiState = j1.t_2.e(viewModel.uiState, composerImpl)
        f6_2.a(
            modifier,
            null,
            null,
            null,
            null,
            0,
            (composerImpl.j(LocalPalette) as Palette).background,
            0L,
            h0.w2_2.a(0, 14),
            r1.g_2.e(233360097, HostContent(modifier, viewModel, navigator, uiState, 4), composerImpl),
            composerImpl,
            ((dirty shr 6) and 0xe) or 0x30000000,
            190
        )
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ScreenBlock(changed, 25, viewModel, navigator, modifier)
    }
}

fun ResultsContent(
    state: CourseResultsState,
    modifier: x1.t_2,
    onIntentHandled: (Any?) -> Unit,
    composer: j1.p_2,
    changed: Int
) {
    val composerImpl = composer as j1.r_2
    composerImpl.l0(-1510369483)
    val applier = composerImpl.a
    // Parameter slots are only re-derived when the caller left them at 0 (unknown). A non-zero
    // slot from the caller is trusted as is.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onIntentHandled)) 256 else 128)
    }
    if (composerImpl.a0(dirty and 1, (dirty and 0x93) != 146)) {
        // While loading, an empty group is opened and closed so the group structure stays balanced
        // and nothing is drawn.
        if (state == CourseResultsLoading) {
            composerImpl.j0(-1339683327)
            composerImpl.q(false)
        } else {
            // Any state other than Loading or Loaded ends composition with an exception thrown
            // from z8_2.m. The when over states is exhaustive only for these two.
            if (state !is CourseResultsState.Loaded) {
                throw z8_2.m(composerImpl, 233890405, false)
            }
            composerImpl.j0(-1339231316)
            // The patterns come from string resources, so each locale can change the date layout.
            // An invalid pattern in a translation throws IllegalArgumentException here.
            val fullDateFormatter = DateTimeFormatter.ofPattern(
                he.f0_2.a0(R.string.training_full_date_format, composerImpl)
            )
            val monthFormatter = DateTimeFormatter.ofPattern(
                he.f0_2.a0(R.string.training_month_format, composerImpl)
            )
            val shortMonthFormatter = DateTimeFormatter.ofPattern(
                he.f0_2.a0(R.string.training_short_month_format, composerImpl)
            )
            val scrollModifier = b0.k2_2.b(modifier, b0.k2_2.a(composerImpl), true)
            val columnPolicy = h0.v_2.a(h0.j_2.c, x1.c_2.o, composerImpl, 48)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnModifier = m20.b_2.s(composerImpl, scrollModifier)
            val nodeFactory = x2.i_2.b
            // A node can only be emitted if the composer has an applier, and j1.t_2.r is invoked
            // when it is missing.
            if (applier == null) {
                j1.t_2.r()
            }
            composerImpl.n0()
            // S is true while inserting new content, so the node is created. Otherwise the
            // existing node is reused and only its properties are updated below.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.x0()
            }
            val setMeasurePolicy = x2.i_2.g
            // The measure policy, locals, key hash and modifier setters are applied in this order
            // for every emitted layout node. The setter references are reused by both rows below.
            j1.t_2.B(setMeasurePolicy, composerImpl, columnPolicy)
            val setLocals = x2.i_2.f
            j1.t_2.B(setLocals, composerImpl, columnLocals)
            val setKeyHash = x2.i_2.j
            j1.t_2.q(composerImpl, columnKeyHash, setKeyHash)
            val applyKeyHash = x2.i_2.k
            j1.t_2.x(composerImpl, applyKeyHash)
            val setModifier = x2.i_2.d
            j1.t_2.B(setModifier, composerImpl, columnModifier)
            val starPainter = d3.b_2.a(R.drawable.course_result_star, 0, composerImpl)
            val base = x1.q_2.a
            val starModifier = h0.g2_2.m(base, 100f)
            val spaceMedium = 16f
            b0.p_2.c(
                starPainter,
                null,
                h0.d_2.y(starModifier, 0.0f, spaceMedium, 0.0f, 0.0f, 13),
                null,
                null,
                0.0f,
                null,
                composerImpl,
                440,
                120
            )
            val spaceSmall = 8f
            // The spacers use 8, 16 and 24 as a small, medium and large scale between sections.
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spaceSmall))
            val headerColor = appColors(composerImpl).text
            val header = he.f0_2.a0(R.string.course_results_header, composerImpl)
            val headerStyle = appTypography(composerImpl).title
            val headerAlign = t3.x_2.e
            j9_2.c(
                header, null, headerColor, 0L, m3.l0_2.h, null, 0L, t3.x_2(headerAlign), 0L, 0, false, 0, 0,
                headerStyle, composerImpl, 1572864, 0, 129978
            )
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spaceSmall))
            val datesRowModifier = h0.d_2.w(base, spaceMedium, 0.0f, 2)
            val rowArrangement = h0.j_2.a
            val rowAlignment = x1.c_2.k
            val datesRowPolicy = h0.b2_2.a(rowArrangement, rowAlignment, composerImpl, 0)
            val datesRowKeyHash = composerImpl.T.hashCode()
            val datesRowLocals = composerImpl.l()
            val datesRowMaterialized = m20.b_2.s(composerImpl, datesRowModifier)
            composerImpl.n0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.x0()
            }
            j1.t_2.B(setMeasurePolicy, composerImpl, datesRowPolicy)
            j1.t_2.B(setLocals, composerImpl, datesRowLocals)
            tq_2.x(datesRowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            j1.t_2.B(setModifier, composerImpl, datesRowMaterialized)
            val startedFrom = he.f0_2.a0(R.string.course_started_from, composerImpl)
            val startedFromStyle = appTypography(composerImpl).body
            val startedFromSize = m20.d1_2.z(14)
            j9_2.c(
                startedFrom, null, appColors(composerImpl).text, startedFromSize, null, null, 0L, null, 0L, 0, false,
                0, 0, startedFromStyle, composerImpl, 24576, 0, 131050
            )
            val result = state.result
            // Both dates are turned into strings and parsed again with courseDateFormatter before
            // being reformatted. Their string form therefore has to match that formatter, or
            // LocalDate.parse throws DateTimeParseException.
            val storedStartDate = result.startDate.toString()
            val storedDateFormatter = courseDateFormatter
            val startDate = LocalDate.parse(storedStartDate, storedDateFormatter).format(fullDateFormatter).toString()
            val startDateStyle = appTypography(composerImpl).title
            val startDateColor = appColors(composerImpl).text
            val startDateSize = m20.d1_2.z(14)
            val dateWeight = m3.l0_2.o
            val datePadding = 6f
            j9_2.c(
                startDate, h0.d_2.y(base, datePadding, 0.0f, 0.0f, 0.0f, 14), startDateColor, startDateSize,
                dateWeight, null, 0L, null, 0L, 0, false, 0, 0, startDateStyle, composerImpl, 1597488, 0, 130984
            )
            val endedTo = he.f0_2.a0(R.string.course_ended_to, composerImpl)
            val endedToColor = appColors(composerImpl).text
            val endedToStyle = appTypography(composerImpl).body
            val endedToSize = m20.d1_2.z(14)
            j9_2.c(
                endedTo, h0.d_2.y(base, datePadding, 0.0f, 0.0f, 0.0f, 14), endedToColor, endedToSize, null, null,
                0L, null, 0L, 0, false, 0, 0, endedToStyle, composerImpl, 24624, 0, 131048
            )
            val endDate = LocalDate.parse(result.endDate.toString(), storedDateFormatter)
                .format(fullDateFormatter).toString()
            val endDateColor = appColors(composerImpl).text
            val endDateStyle = appTypography(composerImpl).title
            val endDateSize = m20.d1_2.z(14)
            j9_2.c(
                endDate, h0.d_2.y(base, datePadding, 0.0f, 0.0f, 0.0f, 14), endDateColor, endDateSize, dateWeight,
                null, 0L, null, 0L, 0, false, 0, 0, endDateStyle, composerImpl, 1597488, 0, 130984
            )
            // This closes the dates row. The true closes a node group opened by n0, unlike the
            // false that closes plain groups.
            composerImpl.q(true)
            val spaceLarge = 24f
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spaceLarge))
            val borderWidth = 1f
            // In dark theme the cards use a fixed border color, otherwise the theme's border color.
            val summaryBorderColor = if (b0.p_2.p(composerImpl)) {
                composerImpl.j0(1707568087)
                composerImpl.q(false)
                e2.d0_2.k
            } else {
                composerImpl.j0(1707569433)
                val color = appColors(composerImpl).border
                composerImpl.q(false)
                color
            }
            val summaryBorder = b0.p_2.a(summaryBorderColor, borderWidth)
            AppCard(
                h0.d_2.w(h0.g2_2.e(base, 1.0f), spaceMedium, 0.0f, 2),
                0L,
                summaryBorder,
                r1.g_2.e(-992230959, ResultsCardLambda(state, 0), composerImpl),
                composerImpl,
                3078,
                2
            )
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spaceLarge))
            val productivityColor = appColors(composerImpl).text
            val productivity = he.f0_2.a0(R.string.course_result_productivity, composerImpl)
            val productivityStyle = appTypography(composerImpl).title
            val productivityModifier = h0.d_2.y(h0.g2_2.e(base, 1.0f), spaceLarge, 0.0f, 0.0f, 0.0f, 14)
            val productivityAlign = t3.x_2.g
            j9_2.c(
                productivity, productivityModifier, productivityColor, 0L, null, null, 0L,
                t3.x_2(productivityAlign), 0L, 0, false, 0, 0, productivityStyle, composerImpl, 48, 0, 130040
            )
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spaceMedium))
            val chartsRowModifier = h0.d_2.w(base, spaceMedium, 0.0f, 2)
            val chartsRowPolicy = h0.b2_2.a(rowArrangement, rowAlignment, composerImpl, 0)
            val chartsRowKeyHash = composerImpl.T.hashCode()
            val chartsRowLocals = composerImpl.l()
            val chartsRowMaterialized = m20.b_2.s(composerImpl, chartsRowModifier)
            composerImpl.n0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.x0()
            }
            j1.t_2.B(setMeasurePolicy, composerImpl, chartsRowPolicy)
            j1.t_2.B(setLocals, composerImpl, chartsRowLocals)
            tq_2.x(chartsRowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            j1.t_2.B(setModifier, composerImpl, chartsRowMaterialized)
            val monthBorderColor = if (b0.p_2.p(composerImpl)) {
                composerImpl.j0(1993232626)
                composerImpl.q(false)
                e2.d0_2.k
            } else {
                composerImpl.j0(1993233972)
                val color = appColors(composerImpl).border
                composerImpl.q(false)
                color
            }
            val monthBorder = b0.p_2.a(monthBorderColor, borderWidth)
            // The weight check is constant. With a weight of 1.0 and fill true, the two chart
            // cards share the row width equally.
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            AppCard(
                h0.m1_2(1.0f, true),
                0L,
                monthBorder,
                r1.g_2.e(174774508, ChartCardLambda(10, state, monthFormatter), composerImpl),
                composerImpl,
                3072,
                2
            )
            // A horizontal spacer of 16 separates the two chart cards, since q_2 gives width where
            // g_2 gives height.
            h0.d_2.f(composerImpl, h0.g2_2.q(base, spaceMedium))
            val secondChartBorderColor = if (b0.p_2.p(composerImpl)) {
                composerImpl.j0(1993323282)
                composerImpl.q(false)
                e2.d0_2.k
            } else {
                composerImpl.j0(1993324628)
                val color = appColors(composerImpl).border
                composerImpl.q(false)
                color
            }
            val secondChartBorder = b0.p_2.a(secondChartBorderColor, borderWidth)
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            AppCard(
                h0.m1_2(1.0f, true),
                0L,
                secondChartBorder,
                r1.g_2.e(1012087651, ResultsCardLambda(state, 1), composerImpl),
                composerImpl,
                3072,
                2
            )
            // This closes the charts row node. The trailing q(true) and q(false) at the end close
            // the column and the Loaded group.
            composerImpl.q(true)
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spaceMedium))
            val intentBorderColor = if (b0.p_2.p(composerImpl)) {
                composerImpl.j0(1707826967)
                composerImpl.q(false)
                e2.d0_2.k
            } else {
                composerImpl.j0(1707828313)
                val color = appColors(composerImpl).border
                composerImpl.q(false)
                color
            }
            val intentBorder = b0.p_2.a(intentBorderColor, borderWidth)
            AppCard(
                h0.d_2.w(base, spaceMedium, 0.0f, 2),
                0L,
                intentBorder,
                r1.g_2.e(1024822856, ScreenBlock(state, onIntentHandled, shortMonthFormatter, 27), composerImpl),
                composerImpl,
                3078,
                2
            )
            h0.d_2.f(composerImpl, h0.g2_2.g(base, spaceSmall))
            composerImpl.q(true)
            composerImpl.q(false)
        }
    } else {
        composerImpl.d0()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The restart block gets the original changed flags together with all three parameters, so
        // a recomposition of this scope calls ResultsContent again with the same inputs.
        scope.d = RestartBlock(changed, 14, state, modifier, onIntentHandled)
    }
}
