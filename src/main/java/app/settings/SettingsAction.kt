/*
 * Sealed hierarchy of settings actions, so a when over it must cover the singleton actions and
 * these data classes, which carry item indexes or a new template's title and color.
 */
package app.settings

import standalone.ColorChoice

sealed class SettingsAction {
    data class ToggleSwitch(val itemIndex: Int) : SettingsAction()
    data class OptionSelect(val itemIndex: Int, val selectedValueIndex: Int) : SettingsAction()
    data class SelectPress(val itemIndex: Int) : SettingsAction()
    data class SaveNewConfigTemplate(val title: String, val color: ColorChoice) : SettingsAction()
    data class SaveNewCustomTrainingConfigTemplate(val title: String, val color: ColorChoice) :
        SettingsAction()
}
