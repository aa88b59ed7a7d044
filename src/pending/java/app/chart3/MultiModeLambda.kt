/*
 * Each constructor fixes mode and fills first, second and payload. invoke casts payload and its
 * argument according to mode, so a caller must pass the argument type that matches the constructor
 * it used: a placement scope for mode 0, a layout result for mode 1, and a g7.a_2 connection for
 * mode 2.
 */
package app.chart3

import android.graphics.Path
import androidx.compose.ui.layout.Placeable as e2_2

/**
 * Mode 0 places items column by column, mode 1 adds a text selection path to a target path,
 * mode 2 looks up the id of a line-of-sight configuration.
 */
class MultiModeLambda : Function1<Any?, Any?> {
    @JvmField
    val mode: Int
    @JvmField
    val first: Int
    @JvmField
    val second: Int
    @JvmField
    val payload: Any?

    constructor(rowCount: Int, columnCount: Int, fieldType: model.FieldType) {
        mode = 2
        first = rowCount
        second = columnCount
        payload = fieldType
    }

    constructor(target: e2.l_2, startOffset: Int, endOffset: Int) {
        mode = 1
        payload = target
        first = startOffset
        second = endOffset
    }

    constructor(placeables: ArrayList<*>, columns: Int, columnWidth: Int) {
        mode = 0
        first = columns
        payload = placeables
        second = columnWidth
    }

    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val placeables = payload as ArrayList<*>
                val scope = argument as e2_2.a_2
                // Current height of each column
                val columnHeights = Array(first) { 0 }
                placeables.forEachIndexed { index, element ->
                    val placeable = element as e2_2
                    val column = index % first
                    e2_2.a_2.i(scope, placeable, column * second, columnHeights[column])
                    columnHeights[column] = columnHeights[column] + placeable.d
                }
                Unit
            }
            1 -> {
                val target = payload as e2.l_2
                val layoutResult = argument as i3.x_2
                val start = layoutResult.d(first)
                val end = layoutResult.d(second)
                val paragraph = layoutResult.a as i3.a_2
                val text: CharSequence = paragraph.e
                // The offsets mapped through layoutResult.d must satisfy 0 <= start <= end <= text
                // length; otherwise o3.a_2.a is called with this message.
                if (start < 0 || start > end || end > text.length) {
                    o3.a_2.a("start($start) or end($end) is out of range [0..${text.length}], or start > end!")
                }
                val path = Path()
                val textLayout = paragraph.d
                textLayout.g.getSelectionPath(start, end, path)
                val topPadding = textLayout.i
                // The path is shifted down by topPadding only when topPadding is nonzero and the
                // path has content.
                if (topPadding != 0 && !path.isEmpty) {
                    path.offset(0.0f, topPadding.toFloat())
                }
                val selectionPath = e2.l_2(path)
                // Offset (0, y) packed into a long
                val offset = (0.0f.toRawBits().toLong() shl 32) or (layoutResult.f.toRawBits().toLong() and 0xffffffffL)
                selectionPath.m(offset)
                e2.d1_2.a(target, selectionPath)
                Unit
            }
            else -> {
                val fieldType = payload as model.FieldType
                val connection = argument as g7.a_2
                val statement = connection.p0("SELECT id FROM LineOfSightConfig WHERE rowCount = ? AND columnCount = ? AND fieldType = ?")
                try {
                    statement.c(1, first.toLong())
                    statement.c(2, second.toLong())
                    statement.c(3, common.AppFunctions.fieldTypeToLong(fieldType))
                    // Null when no row comes back or the id column is null; the finally block
                    // closes the statement even when binding or stepping throws.
                    if (statement.n0() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }
        }
    }
}
