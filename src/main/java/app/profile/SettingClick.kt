/*
 * Payload-free ProfileAction singleton, compared by equality like the other object actions.
 */
package app.profile

internal data object SettingClick : ProfileAction()
