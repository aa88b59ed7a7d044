/*
 * Payload-free singleton ProfileEvent; as a data object, all references are equal and it prints
 * its name.
 */
package profile

data object OnIgnoreLevelClick : ProfileEvent()
