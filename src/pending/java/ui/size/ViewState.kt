/*
 * Pairs a View with a boolean flag as a ViewAttachment that compares by value.
 */
package ui.size

import android.view.View

class ViewState(
    val view: View,
    private val flag: Boolean
) : ViewAttachment {

    override fun equals(other: Any?): Boolean {
        // Equal only when the view and the flag both match.
        return (this === other) || (other is ViewState && view == other.view && flag == other.flag)
    }

    override fun hashCode(): Int {
        // Mixes both fields with the multiplier 31, which keeps the hash consistent with equals.
        var result = view.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }
}
