/*
 * Singleton ProfileEffect without fields; internal confines it to this module.
 */
package app.profile

internal data object ShowPrivacyPolicy : ProfileEffect()
