package app.reminder2

/** Marks the activity that hosts the reminder screen (callers cast it back to SingleActivity). */
interface ReminderHost
