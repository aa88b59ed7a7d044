/*
 * Payload-free singleton ProfileEvent; unlike OnThemeSelected, it carries no theme name.
 */
package profile

data object OnThemeClick : ProfileEvent()
