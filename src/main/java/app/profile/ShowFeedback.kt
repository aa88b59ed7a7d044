/*
 * Payload-free ProfileEffect singleton, deliverable wherever a UiEvent is expected.
 */
package app.profile

internal data object ShowFeedback : ProfileEffect()
