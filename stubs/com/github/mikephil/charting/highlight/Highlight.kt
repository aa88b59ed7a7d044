// Stand-in for MPAndroidChart's Highlight (see charts/LineChart.kt).
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
