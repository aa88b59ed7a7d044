/*
 * Payload-free singleton ProfileEvent; all references are equal, and its toString is its name.
 */
package profile

data object OnIgnorePremiumClick : ProfileEvent()
