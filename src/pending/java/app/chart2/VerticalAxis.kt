/*
 * Builds a vertical chart axis once with remember. On every composition it then overwrites the
 * axis properties with the components, sizes, positions and placer gathered above. valueFormatter
 * is the only input a caller can change.
 */
package app.chart2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.throwable.UnknownAxisPositionException

@Composable
public fun rememberVerticalAxis(
    valueFormatter: pq.a_2 = pq.b_2(),
): VerticalAxis<oq.k> {
    val label = bq.a_2.a()
    val axisLine = bq.a_2.b()
    val tickComponent = bq.a_2.c()
    val tickLength = nd.a_2.q().a.v
    val guideline = oi.m_2.J(
        nd.a_2.q().a.m,
        nd.a_2.q().a.n,
        nd.a_2.q().a.o,
        ma.a_2.v(),
        0,
        e2.d0_2.k,
    )
    val sizeConstraint = oq.a_2.b_2.a_3()
    val horizontalLabelPosition = rq.c_2.Outside
    val verticalLabelPosition = rq.d_2.Center
    // The item placer is remembered, so recompositions reuse the same instance.
    val itemPlacer = remember { oq.b_2.b() }
    val labelRotationDegrees = nd.a_2.q().a.i
    return remember {
        val builder = VerticalAxis.Builder<oq.k>()
        // The position object is chosen from the axis type parameter.
        val position = when (oq.k::class.java) {
            oq.k::class.java -> oq.k.a
            oq.j_2::class.java -> oq.j_2.a
            else -> throw UnknownAxisPositionException(oq.k::class.java)
        } as oq.k
        val axis = VerticalAxis(position)
        oq.e_2.a(builder, axis)
        axis.n = oq.b_2.b(builder.k)
        axis.n = builder.l
        axis.o = builder.m
        axis.p = builder.n
        axis
    }.apply {
        c = label
        d = axisLine
        e = tickComponent
        f = guideline
        i = valueFormatter
        g = tickLength
        h = sizeConstraint
        o = horizontalLabelPosition
        p = verticalLabelPosition
        n = itemPlacer
        j = labelRotationDegrees
        k = null
        l = null
    }
}
