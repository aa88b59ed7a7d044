package backup

/** The account the backup screen shows: signed in ([Google]) or none. */
interface SignInAccount
