package settings4

/** The "speed_reading" preference store's type, as the running-words view model holds it. */
interface PrefsStore
