/*
 * Payload-free singleton ProfileEvent; carries no hours or minutes, unlike OnReminderDataChanged.
 */
package profile

data object OnReminderTimeClick : ProfileEvent()
