package app.host

/** Marks the activity handed to composables as their host (callers cast it back to SingleActivity). */
interface ActivityHost
