package app.backup.state

import backup.SignInAccount

/** No account is signed in. */
data object NoAccount : SignInAccount
