package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

/** A closed boundary of 2D vertices. */
data class Polygon(
    val vertices: List<Offset>,
) {
    val vertexCount: Int = vertices.size

    /**
     * Moves each vertex by [inset] along the normalized sum of the unit normals of its two
     * adjacent edges. A zero-length normal or sum is used as is.
     */
    fun offset(inset: Float): Polygon {
        val n = vertexCount
        val edgeDirs =
            vertices.indices.map { i ->
                val a = vertices[i]
                // Wraps to vertex 0 so the last edge closes the polygon.
                val b = vertices[(i + 1).mod(n)]
                val tangent = b - a
                // Outward normal: right-turning for CCW polygon
                val normal = Offset(tangent.y, -tangent.x)
                val length = normal.getDistance()
                // A repeated vertex gives a zero tangent, so the zero normal is kept instead of
                // dividing by zero.
                if (length != 0f) normal / length else normal
            }
        val offsetVertices =
            vertices.indices.map { i ->
                val prev = edgeDirs[(i - 1).mod(n)]
                val curr = edgeDirs[i % n]
                val sum = prev + curr
                val length = sum.getDistance()
                // Opposite normals, as at a 180-degree spike, sum to zero and leave that vertex
                // unmoved.
                val bisector = if (length != 0f) sum / length else sum
                vertices[i] + bisector * inset
            }
        return Polygon(offsetVertices)
    }

    /** Returns the vertices as a Path for rendering this boundary. */
    fun toPath(): Path =
        Path().also { path ->
            vertices.forEachIndexed { i, v ->
                val x = v.x
                val y = v.y
                // The last-to-first edge is not drawn by lineTo; close() below adds it.
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
        }
}
