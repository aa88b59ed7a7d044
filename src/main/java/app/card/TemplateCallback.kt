/*
 * Adapts a two-argument action into a one-argument callback by supplying the stored index.
 */
package app.card

import app.template.ConfigTemplate

class TemplateCallback(
    val index: Int,
    val action: (ConfigTemplate, Int) -> Unit
) : (ConfigTemplate) -> Unit {
    override fun invoke(template: ConfigTemplate) {
        action(template, index)
    }
}
