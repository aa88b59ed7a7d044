/*
 * Implements the name, icon and color function type by passing each call unchanged to the wrapped
 * action.
 */
package app.exercise

import app.icon.Icon
import app.icon.IconColor

internal class NameIconColorHandler(
    private val action: (String, Icon, IconColor) -> Unit
) : (String, Icon, IconColor) -> Unit {
    override fun invoke(name: String, icon: Icon, color: IconColor) {
        action(name, icon, color)
    }
}
