/*
 * A Material slider over a given range whose inactive track takes a colour chosen by the caller;
 * the value and change handler pass straight to Slider, so the caller holds the state.
 */
package app.widgets

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A slider over [valueRange] whose inactive track is [trackColor]. */
@Composable
fun ValueSlider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, valueRange: ClosedFloatingPointRange<Float>, trackColor: Color) {
    Slider(value, onValueChange, modifier, valueRange = valueRange, colors = SliderDefaults.colors(inactiveTrackColor = trackColor))
}
