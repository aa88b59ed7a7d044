package app.reader.marker

import android.content.Context
import android.widget.TextView
import com.ralvilin.alexander.ralvilin.R
import format.TimeFormatter
import ra.i_2
import sa.j_2
import ua.c_2
import za.d_2

/**
 * Marker content depends on which data set was highlighted: each description maps a data set index
 * to how its value is formatted.
 */
class ProgressMarkerView(
    context: Context,
    layoutRes: Int,
    private val dataSetDescriptions: List<DataSetDescription>
) : i_2(context, layoutRes) {

    private val contentTextView: TextView = findViewById(R.id.content_text_view)
    private var mOffset: d_2? = null

    data class DataSetDescription(
        val dataSetIndex: Int,
        val markerType: OdtMetadata
    )

    // Centers the marker horizontally and places it above the highlighted point.
    override fun getOffset(): d_2 {
        /**
         * The offset is computed once, on first use, from the current width and height, and then
         * reused.
         */
        if (mOffset == null) {
            mOffset = d_2((-(width / 2)).toFloat(), (-height).toFloat())
        }
        return requireNotNull(mOffset)
    }

    override fun a(entry: j_2, highlight: c_2) {
        // If no description matches the highlighted data set index, the label is left empty
        // instead of failing.
        val markerType = dataSetDescriptions.find { it.dataSetIndex == highlight.f }
        contentTextView.text = when (markerType?.markerType) {
            // Values are truncated toward zero, so 42.9 shows as "42%".
            OdtMetadata.PERCENT -> "${entry.c().toInt()}%"
            OdtMetadata.WORDS -> entry.c().toInt().toString()
            OdtMetadata.TIME -> TimeFormatter.formatDuration(entry.c().toLong())
            null -> ""
        }
        // The label text is set before the superclass call.
        super.a(entry, highlight)
    }
}
