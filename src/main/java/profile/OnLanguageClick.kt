/*
 * Payload-free singleton ProfileEvent, so it can be matched in a when by identity.
 */
package profile

data object OnLanguageClick : ProfileEvent()
