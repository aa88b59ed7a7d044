/*
 * Keeps whether the notifications prompt was shown as the store's prompt-dismissed flag; markShown
 * only ever sets it to true.
 */
package app.recommendation

import app.reader.screens.ReminderStore

/** The notifications prompt's once-only mark, kept with the reading reminders' store. */
class NotificationsPrompt(private val store: ReminderStore) {
    fun isShown(): Boolean = store.isPromptDismissed()

    fun markShown() = store.setPromptDismissed(true)
}
