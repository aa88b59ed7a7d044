/*
 * Payload-free singleton ProfileEvent with name-based toString and equality as a data object.
 */
package profile

data object OnWeekStartsOnMondayClick : ProfileEvent()
