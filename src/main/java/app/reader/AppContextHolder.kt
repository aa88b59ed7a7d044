/*
 * Keeps the application-level Context derived from the context it receives.
 */
package app.reader

import android.content.Context

class AppContextHolder(
    context: Context,
) {
    val applicationContext: Context = context.applicationContext
}
