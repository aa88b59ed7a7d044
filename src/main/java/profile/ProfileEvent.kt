/*
 * Sealed root of profile events, so a when over them can be exhaustive; two nested cases carry
 * data.
 */
package profile

sealed class ProfileEvent {
    data class OnReminderDataChanged(
        val hours: Int,
        val minutes: Int,
    ) : ProfileEvent()

    data class OnThemeSelected(val themeName: String) : ProfileEvent()
}
