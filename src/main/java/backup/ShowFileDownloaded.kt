/*
 * Data-free SignInEvent singleton that tells the UI a file was downloaded.
 */
package backup

data object ShowFileDownloaded : SignInEvent()
