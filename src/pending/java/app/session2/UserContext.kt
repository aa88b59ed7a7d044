/*
 * Holds a user id together with a custom data string, both read-only.
 */
package app.session2

class UserContext(
    val userId: String,
    val customData: String
)
