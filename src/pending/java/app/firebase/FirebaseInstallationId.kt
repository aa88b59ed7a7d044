/*
 * Pairs an installation id with an auth token, either of which may be null.
 */
package app.firebase

internal data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
