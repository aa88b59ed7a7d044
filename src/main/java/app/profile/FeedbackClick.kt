/*
 * Singleton ProfileAction without payload, usable directly as a when branch.
 */
package app.profile

internal data object FeedbackClick : ProfileAction()
