/*
 * Data-free SignInEvent singleton that tells the UI an operation failed.
 */
package backup

data object ShowSomethingWentWrong : SignInEvent()
