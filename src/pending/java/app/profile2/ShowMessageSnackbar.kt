/*
 * Maps a numeric id to a string resource and shows that text in the given snackbar host. The call
 * suspends until the snackbar is dismissed, then returns its result.
 */
package app.profile2

import android.content.Context

import com.ralvilin.alexander.ralvilin.R

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class ShowMessageSnackbar(
    private val host: SnackbarHostState,
    private val context: Context,
    private val switchId: Int,
) {
    /**
     * Ids 0 to 6 each select one message. Any other id, such as the 7 sent for
     * ShowSomethingWentWrong, shows the backup error text. Only ids 1 to 3 set a short duration
     * explicitly; the rest use the library default.
     */
    suspend fun show() = when(switchId){
        0 -> host.showSnackbar(context.resources.getString(R.string.profile_clear_data_successful_message))
        1 -> host.showSnackbar(context.resources.getString(R.string.exercise_set_exists),
            duration = SnackbarDuration.Short)
        2 -> host.showSnackbar(context.resources.getString(R.string.exercise_set_saved),
            duration = SnackbarDuration.Short)
        3 -> host.showSnackbar(context.resources.getString(R.string.training_few_exercises),
            duration = SnackbarDuration.Short)
        4 -> host.showSnackbar(context.resources.getString(R.string.exercise_settings_template_snackbar_template_exists))
        5 -> host.showSnackbar(context.resources.getString(R.string.exercise_settings_template_snackbar_template_saved))
        6 -> host.showSnackbar(context.resources.getString(R.string.backup_downloaded))
        else -> { host.showSnackbar(context.resources.getString(R.string.backup_error)) }
    }
}
