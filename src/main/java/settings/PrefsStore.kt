package settings

/** The type of the preferences store that works on the IO dispatcher. */
interface PrefsStore
