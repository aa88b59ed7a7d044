/*
 * Data-free SignInEvent singleton that asks the UI for Drive sign-in.
 */
package backup

data object ShowDriveSignIn : SignInEvent()
