/*
 * Packs four unrelated coroutine bodies into one suspend function object. The arity value picks
 * the body, captured is cast to the object that body needs, and enabled is a flag that each body
 * reads in its own way. Arity 0 copies the selected text to the clipboard and, when enabled,
 * collapses the selection; arity 1 saves enabled to shared preferences; arity 2 passes it to an
 * exercise store; any other arity may launch a prompt event.
 */
package app.ui

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.backup2.BackgroundLambda
import app.clip.ClipboardItems
import app.exercise.ExerciseStore
import app.field.HandleMode
import app.input.MaskedInput
import app.platform.PlatformClipboard
import app.prompt.PromptViewModel
import app.prompt.ShowPromptEvent
import app.range.Ranges
import app.settings.holders.SettingsHolderF
import app.text.StyledText
import app.text.TextSpan
import app.training.ExerciseInteractor
import app.util.selectedText
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreferenceSuspendLambda(
    val captured: Any?,
    val enabled: Boolean,
    val arity: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Takes the same values as the primary constructor with the first two swapped, and builds the
     * same object.
     */
    constructor(enabled: Boolean, captured: Any?, arity: Int) : this(captured, enabled, arity)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (arity) {
        0 -> {
            val state = captured as TextSelectionState
            var copied: StyledText? = null
            // Nothing is copied for a collapsed selection or while a MaskedInput mask is active.
            if (!TextSpan.isCollapsed(state.current().selection) && state.inputMask !is MaskedInput) {
                copied = state.current().selectedText()
                if (enabled) {
                    val end = TextSpan.end(state.current().selection)
                    // Packs the end offset twice so the selection becomes a caret at its old end;
                    // for example, 3..7 becomes 7..7.
                    val range = TextSelectionState.range(state.current().text, Ranges.pack(end, end))
                    state.callback.invoke(range)
                    state.reset(HandleMode.None)
                }
            }
            // The text read before the collapse is still written to the clipboard. With no
            // clipboard it is dropped.
            if (copied != null) {
                val clipboard = state.clipboard
                if (clipboard != null) {
                    val entry = ClipboardItems.from(copied)
                    (clipboard as PlatformClipboard).put(entry)
                }
            }
            Unit
        }
        1 -> {
            val activity = captured as SingleActivity
            // When enabled is false, the settings flag is set before the preference is written.
            if (!enabled) {
                activity.settings.setFlag(true)
            }
            val holder = activity.prefs.holder as SettingsHolderF
            val preferences: SharedPreferences = holder.preferences
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putBoolean(holder.key, enabled)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
            activity.hideNavigation(false)
            Unit
        }
        2 -> {
            // The value returned by update is the result of this body.
            val repository = (captured as ExerciseInteractor).repository
            (repository as ExerciseStore).update(25, enabled)
        }
        else -> {
            val viewModel = captured as PromptViewModel
            if (!enabled) {
                // A prompt is launched only when enabled is false and the checker accepts the
                // item. Because it runs in viewModelScope, it is cancelled together with the view
                // model, and this body returns without waiting for it.
                if (viewModel.checker.check(viewModel.item)) {
                    viewModel.viewModelScope.launch(block = BackgroundLambda(viewModel, ShowPromptEvent, null, 26))
                }
            }
            Unit
        }
    }
}
