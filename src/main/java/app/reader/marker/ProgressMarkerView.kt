/*
 * Chart marker that shows the highlighted entry's y value in one text view, formatted by the
 * display type set for that entry's data set. The offset is computed once and cached.
 */
package app.reader.marker

import android.content.Context
import android.widget.TextView
import com.ralvilin.alexander.ralvilin.R
import format.TimeFormatter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import marker.DisplayType

class ProgressMarkerView(
    context: Context,
    layoutRes: Int,
    private val dataSetDescriptions: List<DataSetDescription>
) : MarkerView(context, layoutRes) {

    private val contentTextView: TextView = findViewById<TextView>(R.id.content_text_view)!!
    private var mOffset: MPPointF? = null

    data class DataSetDescription(
        val dataSetIndex: Int,
        val markerType: DisplayType
    )

    // Centers the marker horizontally and places it above the highlighted point.
    override fun getOffset(): MPPointF {
        /**
         * Example: a 120 by 40 pixel marker gets offset (-60, -40).
         */
        if (mOffset == null) {
            mOffset = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
        return requireNotNull(mOffset)
    }

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        // Takes the first description with the highlighted data set's index; with none, the text
        // is blank.
        val markerType = dataSetDescriptions.find { it.dataSetIndex == highlight.dataSetIndex }
        contentTextView.text = when (markerType?.markerType) {
            // toInt truncates, so 42.9 shows as "42%".
            DisplayType.PERCENTAGE -> "${entry.y.toInt()}%"
            DisplayType.INTEGER -> entry.y.toInt().toString()
            DisplayType.TIME -> TimeFormatter.formatTime(entry.y.toLong())
            null -> ""
        }
        // The base call re-measures and lays out the view, so it follows the text update.
        super.refreshContent(entry, highlight)
    }
}
