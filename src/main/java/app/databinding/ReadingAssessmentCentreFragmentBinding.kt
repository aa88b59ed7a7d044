/*
 * Looks up the reading assessment centre's views by id once, when the binding is built, and
 * inflate creates the layout and wraps it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.ralvilin.alexander.ralvilin.R

/** Views of reading_assessment_centre_fragment. */
class ReadingAssessmentCentreFragmentBinding(val root: View) {
    /**
     * Each lookup uses !!, so building the binding throws a NullPointerException if the layout
     * lacks any of these ids.
     */
    val chartProgressBar: ProgressBar = root.findViewById<ProgressBar>(R.id.chart_progress_bar)!!
    val cooldownCard: View = root.findViewById<View>(R.id.cooldown_card)!!
    val cooldownTimerTextView: TextView = root.findViewById<TextView>(R.id.cooldown_timer_text_view)!!
    val cooldownPremiumButton: Button = root.findViewById<Button>(R.id.cooldown_premium_button)!!
    val emptyChartLayout: View = root.findViewById<View>(R.id.empty_chart_layout)!!
    val lineChart: LineChart = root.findViewById<LineChart>(R.id.line_chart)!!
    val startButton: Button = root.findViewById<Button>(R.id.start_button)!!

    companion object {
        /**
         * With attach true, LayoutInflater returns the parent rather than the inflated layout, so
         * root is then the parent and the lookups search its whole tree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReadingAssessmentCentreFragmentBinding(inflater.inflate(R.layout.reading_assessment_centre_fragment, parent, attach))
    }
}
