/*
 * Stateless ProfileAction singleton; internal visibility limits it to this module.
 */
package app.profile

internal data object PrivacyClick : ProfileAction()
