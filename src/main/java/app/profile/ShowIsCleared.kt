/*
 * Stateless ProfileEffect object; as a UiEvent it carries no extra data.
 */
package app.profile

internal data object ShowIsCleared : ProfileEffect()
