/*
 * Turns events collected from a flow into effects the user can see. Share, feedback and
 * privacy-policy events start activities through the held Context. The other recognised events
 * each pick a numbered message and show it as a snackbar. As a FlowCollector, emit runs once for
 * each collected value, in order. The numbers passed to ShowMessageSnackbar only mean something
 * through the id-to-string mapping in that class, so the two files must change together.
 */
package app.profile2

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ralvilin.alexander.ralvilin.R

import androidx.compose.material3.SnackbarHostState
import app.profile.ShowFeedback
import app.profile.ShowIsCleared
import app.profile.ShowPrivacyPolicy
import app.profile.ShowShareDialog
import app.settings.SettingsBack
import app.settings.SettingsSave
import app.training.OnScreenResume
import app.training.OnScreenStart
import app.training.OnScreenStop
import backup.ShowDriveSignIn
import backup.ShowFileDownloaded
import backup.ShowSomethingWentWrong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProfileEventHandler : FlowCollector<Any?> {
    /**
     * Scope that outlives each emit call. Snackbar coroutines are launched here, so they live and
     * are cancelled with this scope, not with the collection.
     */
    private val scope : CoroutineScope
    private val host : SnackbarHostState
    private val context : Context
    constructor(context: Context, scope: CoroutineScope, host: SnackbarHostState){
        this.scope = scope;
        this.host = host
        this.context = context;
    }

    /**
     * Each value is matched by equality against the events below. A value that matches none of
     * them, null included, is ignored with no effect.
     */
    override suspend fun emit(value: Any?) {
        when (value){
            ShowShareDialog ->{
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        context.resources.getString(R.string.profile_application_link)
                    )
                    putExtra(
                        Intent.EXTRA_TITLE,
                        context.resources.getString(R.string.app_name)
                    )
                    type = "text/plain"
                }

                // Wraps the send intent in a system chooser with no title, so the user picks the
                // target app each time instead of a remembered default.
                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }
            ShowFeedback -> {
                val selectorIntent = Intent()
                // The two resource strings are joined in this order and parsed as a single URI.
                // Any change to either string changes the data URI handed to the mail action.
                val intent = context.resources.getString(R.string.profile_feedback_action_mail) +
                        context.resources.getString(R.string.profile_feedback_mail_subject)

                selectorIntent.action = Intent.ACTION_SENDTO
                selectorIntent.data = Uri.parse(intent)

                context.startActivity(selectorIntent);
            }
            ShowPrivacyPolicy -> {
                val selectorIntent = Intent()
                selectorIntent.action = Intent.ACTION_VIEW
                selectorIntent.data = Uri.parse(context.resources.getString(R.string.profile_privacy_policy_link))

                context.startActivity(selectorIntent)
            }
            ShowIsCleared -> {

                // Launched rather than awaited, because showSnackbar suspends until the snackbar
                // is dismissed. This way emit returns at once and the next event is not held up.
                scope.launch {
                    ShowMessageSnackbar(host, context, 0).show()
                }
            }
            OnScreenStop -> {
                scope.launch {
                    ShowMessageSnackbar(host, context, 1).show()
                }
            }
            OnScreenResume -> {
                scope.launch {
                    ShowMessageSnackbar(host, context, 2).show()
                }
            }
            OnScreenStart -> {
                scope.launch {
                    ShowMessageSnackbar(host, context, 3).show()
                }
            }
            SettingsBack -> {
                scope.launch {
                    ShowMessageSnackbar(host, context, 4).show()
                }
            }
            SettingsSave -> {
                scope.launch {
                    ShowMessageSnackbar(host, context, 5).show()
                }
            }
            ShowDriveSignIn -> {
                // no message is shown for this event
            }
            ShowFileDownloaded -> {
                scope.launch {
                    ShowMessageSnackbar(host, context, 6).show()
                }
            }
            // Id 7 has no case of its own in ShowMessageSnackbar, so it is handled by that class's
            // fallback branch.
            ShowSomethingWentWrong -> {
                scope.launch {
                    ShowMessageSnackbar(host, context, 7).show()
                }
            }
        }
    }
}
