/*
 * Payload-free singleton ProfileEvent; as a data object, all references compare equal.
 */
package profile

data object OnTimePickerDialogDismissed : ProfileEvent()
