/*
 * Data-free ProfileEffect singleton; one shared instance serves every emission.
 */
package app.profile

internal data object ShowShareDialog : ProfileEffect()
