/*
 * Implements many one-argument function references in a single class: `invoke` switches on `id`,
 * casts `receiver` and the argument to the types that branch expects, and calls into them. The
 * secondary constructors fill in the reference's owner, name and JVM signature for some ids.
 * Behaviour comes only from `id`. An id must be paired with a receiver and argument of the
 * matching types, or the casts throw `ClassCastException`. Branches return `Unit` for actions, or
 * the computed value for lookups.
 */
package app.reader

import android.content.res.Resources
import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.backup3.BackupViewModel
import app.callbacks.ConnectionQuery_BufferState
import app.telletia.TelleTiaViewModel
import app.commands.KeyCommandBlock
import app.core.KeyCodeUtils
import app.core.KeyCodes
import app.core.KeyEventHolder
import app.core.dispatch.KeyHandler
import app.coroutine.CoroutineBlock
import courseresult.CourseResultViewModel
import app.course.CourseViewModel
import app.course3.CourseStore
import training.creator.CreatorViewModel
import app.dialog.DialogEvent
import app.dialog.DialogState
import app.dialog.UiEvent
import app.errors.ErrorReporter
import exercise.Exercise
import app.exercise.instruction.InstructionArgs
import app.exercise.nav.CourseCoordinator
import app.exercise.nav.CourseCoordinatorImpl
import app.exercise.nav.ExercisePresenter
import app.exercise.nav.ExercisePresenterImpl
import app.exercise.nav.InstructionRouter
import app.geometry.PackedVector
import app.gesture.Session
import app.gesture.SessionPositionJob
import app.locals.PositionHandlers
import app.node.NodeValues
import app.settings.SettingsAction
import app.settings.SettingsList
import app.coroutine.SettingsViewModel
import app.training.TrainingAction
import androidx.compose.ui.text.input.CommitTextCommand
import app.ui.PreparedSelection
import app.evvevel.ui.ScreenEvent
import app.ui.reader.PagePair
import app.ui.reader.PagePairListener
import app.ui.reader.PageRef
import app.ui.reader.PageTracker
import app.ui.reader.ReaderSettingsIntent
import assessment.AssessmentExerciseViewModel
import backup.FileTransferAction
import epub.EpubBlockConverter
import epub.XmlElement
import exercise.centre.ExerciseCentreViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** Bound function references that share one class and are told apart by [id]. */
class MultiFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every id from 0 to 23 has its own branch. Any other id falls to the last branch, which
     * requires an `EpubBlockConverter` receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (id) {
        // Gives the elapsed time only for the block the view model currently tracks. For example,
        // with `blockIndex` 3, an argument of 3 returns `elapsedTime` and 4 returns `0f`.
        0 -> {
            val index = (p1 as Number).toInt()
            val vm = receiver as ReaderViewModel
            if (vm.blockIndex == index) vm.elapsedTime else 0f
        }
        // Same lookup as id 0. The `ReaderViewModel` constructor gives every id other than 2 the
        // `blockElapsedAt` name.
        1 -> {
            val position = (p1 as Number).toInt()
            val vm = receiver as ReaderViewModel
            if (vm.blockIndex == position) vm.elapsedTime else 0f
        }
        2 -> {
            val event = p1 as ReaderSettingsIntent
            val editor = receiver as ReaderViewModel
            // The settings intent is handled inside a coroutine the view model launches, so this
            // returns before the intent is applied.
            editor.launchAction(CoroutineBlock(editor, event, null, 11))
            Unit
        }
        3 -> {
            val request = p1 as TrainingAction
            (receiver as CreatorViewModel).onAction(request)
            Unit
        }
        // Hardware key handling that returns whether the key was consumed. A key-down with a
        // printable character commits that text. Any other key is looked up in the key mapping.
        4 -> {
            val event = (p1 as KeyEventHolder).nativeEvent
            val handler = receiver as KeyHandler
            val selectionState = handler.selectionState
            val editable = handler.editable
            var handled = true
            val command: CommitTextCommand?
            if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                val deadKeys = handler.deadKeys
                val unicodeChar = event.unicodeChar
                val codePoint: Int?
                if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // A dead key: remember the accent and combine it with the next character.
                    deadKeys.pendingAccent = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    codePoint = null
                } else {
                    // A pending accent is used only once. `getDeadChar` returns 0 when the accent
                    // and character do not combine, so the plain character is committed and the
                    // accent is dropped.
                    val accent = deadKeys.pendingAccent
                    if (accent != null) {
                        deadKeys.pendingAccent = null
                        val combined = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                        codePoint = if (combined == 0) unicodeChar else combined
                    } else {
                        codePoint = unicodeChar
                    }
                }
                command = if (codePoint != null) {
                    // `appendCodePoint` writes characters outside the Basic Multilingual Plane as
                    // a surrogate pair.
                    val text = StringBuilder().appendCodePoint(codePoint).toString()
                    CommitTextCommand(text, 1)
                } else {
                    null
                }
            } else {
                command = null
            }
            if (command != null) {
                // In a read-only editor a printable key is reported as not handled, so it can
                // reach other handlers.
                if (editable) {
                    handler.applyCommands(listOf(command))
                    selectionState.value = null
                } else {
                    handled = false
                }
            } else {
                val type = KeyCodeUtils.type(event)
                // Only `KEY_DOWN` events reach the mapping. A binding marked `requiresEditable` is
                // ignored when the editor is read-only.
                if (type == KeyCodes.KEY_DOWN) {
                    val binding = handler.keyMapping.commandFor(event)
                    if (binding != null && (!binding.requiresEditable || editable)) {
                        // `consumed` starts true. The command block can clear it, and that value
                        // becomes the result.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val action = KeyCommandBlock(binding, handler, consumed, 5)
                        val value = handler.value
                        // The command edits this prepared copy. `onValueChange` fires only if the
                        // text or selection actually changed, which avoids redundant updates.
                        val prepared = PreparedSelection(value, handler.offsetMapping, handler.state.layoutResult, selectionState)
                        action.invoke(prepared)
                        val text = prepared.text
                        if (prepared.selection != value.selection || text != value.text) {
                            handler.onValueChange(prepared.value.copy(text, prepared.selection))
                        }
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            // Set after every bound command, even one that changed nothing.
                            undoManager.forceNextSnapshot = true
                        }
                        handled = consumed.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
            }
            handled
        }
        5 -> {
            // `toInt` wraps values above `Int.MAX_VALUE`. For example, 2147483648L becomes
            // -2147483648.
            val tick = (p1 as Number).toLong()
            (receiver as TelleTiaViewModel).elapsedSeconds.update(tick.toInt())
            Unit
        }
        6 -> {
            val index = (p1 as Number).toInt()
            (receiver as SettingsList)[index]
        }
        7 -> {
            val ref = p1 as PagePair
            (receiver as PagePairListener).onPagesChanged(ref)
            Unit
        }
        // Ids 8 and 9 each record one side of a page pair. `onChange` fires only once both sides
        // are known. For example, setting `first` while `second` is null stores it silently, and a
        // later `second` emits the pair.
        8 -> {
            val ref = p1 as PageRef
            val flow = receiver as PageTracker
            flow.first = ref
            val second = flow.second
            if (second != null) {
                flow.onChange(PagePair(ref, second))
            }
            Unit
        }
        9 -> {
            val ref = p1 as PageRef
            val flow = receiver as PageTracker
            flow.second = ref
            val first = flow.first
            if (first != null) {
                flow.onChange(PagePair(first, ref))
            }
            Unit
        }
        // Ids 10 and 11 both log the screen and then navigate with the same route string. The
        // navigator is cast to `InstructionRouter`, so any other navigator type throws.
        10 -> {
            val exercise = p1 as Exercise
            val coordinator = receiver as CourseCoordinatorImpl
            coordinator.trackScreen("course_exercise_instruction")
            (coordinator.navigator as InstructionRouter).navigate(InstructionArgs.from(exercise), "course_exercise_instruction")
            Unit
        }
        11 -> {
            val exercise = p1 as Exercise
            val presenter = receiver as ExercisePresenterImpl
            presenter.trackScreen("exercise_instruction")
            (presenter.navigator as InstructionRouter).navigate(InstructionArgs.from(exercise), "exercise_instruction")
            Unit
        }
        // Only `SelectItem` is handled, and only when the UI state is `Content`. The state is read
        // through `container().uiState` but written to `vm.state`. With item 2 selected, selecting
        // 2 clears the selection and selecting 3 selects 3.
        12 -> {
            val event = p1 as DialogEvent
            val vm = receiver as CourseResultViewModel
            when (event) {
                is DialogEvent.SelectItem -> {
                    val current = vm.container().uiState.value
                    if (current is DialogState.Content) {
                        val index = event.index
                        val selected = current.selectedIndex
                        // Selecting the already selected item clears the selection.
                        vm.state.value = if (selected == null || index != selected) {
                            current.copy(selectedIndex = index)
                        } else {
                            current.copy(selectedIndex = null)
                        }
                    }
                }
            }
            Unit
        }
        13 -> {
            val event = p1 as ScreenEvent
            (receiver as ExerciseCentreViewModel).onEvent(event)
            Unit
        }
        14 -> {
            val event = p1 as SettingsAction
            (receiver as SettingsViewModel).onAction(event)
            Unit
        }
        // Ids 15 and 16 behave identically.
        15 -> {
            (receiver as CourseViewModel).onEvent(p1 as UiEvent)
            Unit
        }
        16 -> {
            (receiver as CourseViewModel).onEvent(p1 as UiEvent)
            Unit
        }
        17 -> {
            // Id 17 is the `Resources.getString` binding built by the `Resources` constructor.
            val resourceId = (p1 as Number).toInt()
            (receiver as Resources).getString(resourceId)
        }
        18 -> {
            val error = p1 as Throwable
            (receiver as ErrorReporter).reportError(error)
            Unit
        }
        19 -> {
            // The continuation is passed straight to `load`, and whatever `load` returns is
            // returned unchanged.
            val continuation = p1 as Continuation<Any?>
            (receiver as CourseStore).load(continuation)
        }
        20 -> {
            val position = (p1 as PackedVector).packedValue
            val node = receiver as Session
            // Reads the position handler from the node's local values. Without one, the position
            // is ignored and no job starts.
            val handler = NodeValues.currentValueOf(node, PositionHandlers.local)
            if (handler != null) {
                val callback = node.PositionCallback(position, null)
                node.coroutineScope.launch(block = SessionPositionJob(node, position, handler, callback, null))
            }
            Unit
        }
        21 -> {
            // The unchecked cast is not checked at runtime, so a function of another shape fails
            // only when the callback is later called.
            val callback = p1 as (Any?) -> Unit
            (receiver as ConnectionQuery_BufferState).callbacks.add(callback)
            Unit
        }
        22 -> {
            val tick = (p1 as Number).toLong()
            (receiver as AssessmentExerciseViewModel).elapsedSeconds.update(tick.toInt())
            Unit
        }
        23 -> {
            val action = p1 as FileTransferAction
            (receiver as BackupViewModel).onAction(action)
            Unit
        }
        else -> (receiver as EpubBlockConverter).convert(p1 as XmlElement)
    }

    /**
     * Builds the id 17 reference to `Resources.getString(int)`.
     */
    constructor(resources: Resources) : this(
        1, resources, Resources::class.java, "getString", "getString(I)Ljava/lang/String;", 0, 17,
    )

    /**
     * Id 11 gets the `ExercisePresenter` metadata, and every other id, such as 10, gets the
     * `CourseCoordinator` metadata. Dispatch still follows only `id`.
     */
    constructor(target: Any?, id: Int) : this(
        1,
        target,
        if (id == 11) ExercisePresenter::class.java else CourseCoordinator::class.java,
        if (id == 11) "onShowExerciseInstruction" else "courseOnShowExerciseInstruction",
        if (id == 11) {
            "onShowExerciseInstruction(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;)V"
        } else {
            "courseOnShowExerciseInstruction(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;)V"
        },
        0,
        id,
    )

    /**
     * Id 2 describes `acceptSettings`, and any other id, as used for 0 and 1, describes
     * `blockElapsedAt`.
     */
    constructor(viewModel: ReaderViewModel, id: Int) : this(
        1,
        viewModel,
        ReaderViewModel::class.java,
        if (id == 2) "acceptSettings" else "blockElapsedAt",
        if (id == 2) {
            "acceptSettings(Lcom/aldario/ralvilin/reader/presentation/reader/ReaderSettingsIntent;)V"
        } else {
            "blockElapsedAt(I)F"
        },
        0,
        id,
    )

    /**
     * Builds the id 5 timer-tick reference, which feeds `elapsedSeconds`.
     */
    constructor(viewModel: TelleTiaViewModel) : this(
        1, viewModel, TelleTiaViewModel::class.java, "onTimerTick", "onTimerTick(J)V", 0, 5,
    )

    /**
     * Builds the id 22 timer-tick reference, which takes the same tick path as id 5.
     */
    constructor(viewModel: AssessmentExerciseViewModel) : this(
        1, viewModel, AssessmentExerciseViewModel::class.java, "onTimerTick", "onTimerTick(J)V", 0, 22,
    )
}
