// Stand-in for MPAndroidChart's MPPointF (see charts/LineChart.kt).
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)
