/*
 * Google sign-in account with a display name and an optional image string.
 */
package backup

data class Google(val name: String, val image: String?) : SignInAccount
