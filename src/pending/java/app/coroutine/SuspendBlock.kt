/*
 * Runs one of many small suspend bodies chosen by an integer kind, so one class can serve many
 * unrelated call sites as a single `suspend (Any?) -> Any?` value. Each constructor fixes the kind
 * and stores the captured values in first, second and index. When invoke is called, it casts those
 * fields to the types that kind expects, so a value of the wrong type fails with
 * ClassCastException only when the block runs. The invoke argument is read only by kinds 20 and
 * 22, which treat it as the running coroutine's scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshotFlow
import androidx.room.RoomDatabase
import app.background.BackgroundTask
import app.cards.CardItem
import app.template.EntityId
import app.dismiss.DismissController
import animation.ExerciseCardModel
import app.focusing.ItemViewModel
import app.lambdas.CombineLambda
import app.lambdas.PredicateLambda
import app.lambdas.SnapshotLambda
import app.loader.LoaderViewModel
import app.prefs.PrefsManager
import app.reorder.ReorderableGridState
import app.reorder.ReorderableListState
import app.settings.ExerciseSettingsState
import app.settings.SettingsBack
import app.theme.ScaleDefaults
import app.ui.CollectorBlock
import dn.GreenDotViewModel
import app.wordsearch.WordSearchFragment
import app.wordsearch.WordSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import lineofsight.LineOfSightViewModel
import training.result.FlashOfWordsResult
import training.result.FocusingOfAttentionResult
import training.result.GreenDotResult
import training.result.LineOfSightResult

/**
 * One suspend block shared by several call sites; [kind] selects the body and
 * [first], [second] and [index] hold the values it captured.
 */
class SuspendBlock private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val index: Int,
) : suspend (Any?) -> Any? {

    /**
     * Always builds kind 6; a null classifier makes invoke return null without running block.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(6, classifier, block, 0)

    /**
     * Always builds kind 7, whose block is run on a connection obtained through useConnection.
     */
    constructor(db: RoomDatabase, block: (Any?) -> Any?) : this(7, db, block, 0)

    /**
     * Used by kinds 14 and 15: index is the position an item moves from, and the item's own index
     * is where it moves to.
     */
    constructor(first: Any?, index: Int, item: j0.j_2, kind: Int) : this(kind, first, item, index)

    /**
     * Leaves index at 0, which no kind built here reads.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first, second, 0)

    /**
     * Leaves first null, so it suits only kinds whose body reads just second, such as 8, 20 or 26.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second, 0)

    /**
     * Most kinds return Unit; kinds 0, 6, 7, 16, 17, 19 and 24 return whatever their last call
     * yields.
     */
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> (first as SettingsViewModel).findOrSaveConfigUseCase.repository.findOrSave(second as EntityId)
        1 -> {
            val viewModel = first as SettingsViewModel
            val templateUseCase = viewModel.isConfigTemplateExistsUseCase
            val exercise = viewModel.exercise
            // The config is rebuilt from the items currently on screen, so the existence check
            // sees unsaved edits.
            val config = ExerciseConfigFactory.create(exercise, viewModel.screenState.value.items)
            val exists: Boolean = templateUseCase.repository.isTemplateExists(config, exercise)
            // The branch result is Unit from the helper, after the view model has been told which
            // path to take.
            afterTemplateCheck(viewModel, exists)
        }
        2 -> {
            val model = first as ExerciseCardModel
            model.saveResultUseCase(second as FlashOfWordsResult, model.timer, model.config)
            Unit
        }
        3 -> {
            val onRefreshed = second as () -> Unit
            try {
                // The refresh callback below runs whether or not this call throws, and any
                // exception still propagates after it.
                androidx.room.i1_2.b(first as androidx.room.i1_2)
            } finally {
                onRefreshed()
            }
            Unit
        }
        4 -> {
            (first as MutableInteractionSource).emit(second as Interaction)
            Unit
        }
        5 -> {
            (first as MutableInteractionSource).emit(second as Interaction)
            Unit
        }
        // The classifier's null check happens here, so second is never cast or called for a null
        // classifier.
        6 -> (first as TextClassifier?)?.let { classifier ->
            (second as suspend (TextClassifier) -> Any?)(classifier)
        }
        7 -> {
            val roomDatabase = first as RoomDatabase
            roomDatabase.useConnection(false, c7.g_2(true, false, roomDatabase, null, second as (Any?) -> Any?))
        }
        8 -> {
            val prefsManagerInstance = second as PrefsManager
            // The first emission is taken and collection stops, so the preferences are applied
            // once, not kept in sync.
            val preferences = prefsManagerInstance.dataStore.data.first()
            prefsManagerInstance.applyPreferences(preferences.toPreferences())
            Unit
        }
        9 -> {
            val viewModel = first as ItemViewModel
            viewModel.saveResultUseCase(second as FocusingOfAttentionResult, viewModel.timer, viewModel.config)
            Unit
        }
        10 -> {
            (first as d0.d3_2).f(MutatePriority.UserInput, second as suspend (Any?) -> Unit)
            Unit
        }
        11 -> {
            (first as v10.i1_2).u()
            (second as d0.x1_2).d()
            Unit
        }
        12 -> {
            val viewModel = first as GreenDotViewModel
            viewModel.saveResultUseCase(second as GreenDotResult, viewModel.timer, viewModel.config)
            Unit
        }
        13 -> {
            val controller = first as DismissController
            val animation = controller.offsetAnimation
            // The target is the negated offset, for example an offset of 30 animates to -30.
            // Because animateTo suspends, hiding and the Runnable happen only after the animation
            // ends.
            animation.animateTo(0.0f - animation.offset)
            controller.visibility.visible.value = false
            (second as Runnable).run()
            Unit
        }
        14 -> {
            (first as ReorderableListState).onMove(index, (second as j0.j_2).index)
            Unit
        }
        15 -> {
            (first as ReorderableGridState).onMove(index, (second as j0.j_2).index)
            Unit
        }
        16 -> {
            // Because the collection does not return, code placed after it in this branch would
            // not run.
            val fragment = first as WordSearchFragment
            // never completes normally
            y10.m_2.c(fragment.viewModel.events).c
                .collect(CollectorBlock(2, fragment, second as androidx.lifecycle.b0_2))
        }
        17 -> (first as WordSearchViewModel).findOrSaveConfigUseCase.repository.findOrSave(second as EntityId)
        18 -> {
            val viewModel = first as LineOfSightViewModel
            viewModel.saveResultUseCase(second as LineOfSightResult, viewModel.timer, viewModel.config)
            Unit
        }
        19 -> {
            // A new list is created on every invocation, so no interactions carry over between
            // runs.
            val interactions = ArrayList<Any?>()
            (first as InteractionSource).interactions.collect(CollectorBlock(4, interactions, second as j1.q1_2))
        }
        20 -> {
            val node = second as f1.h_2
            // The invoke argument is handed to the collector as its CoroutineScope.
            node.q.interactions.collect(CollectorBlock(5, node, scope as CoroutineScope))
        }
        21 -> {
            (first as f1.j_2).c.animateTo(0.0f, second as AnimationSpec<Float>)
            Unit
        }
        22 -> {
            // The invoke argument must be a ProducerScope, so this kind only works as a
            // channel-producing block.
            val producer = scope as ProducerScope<Any?>
            val controller = second as f8.b_2
            val listener = f8.a_2(controller, producer)
            val tracker = controller.a
            synchronized(tracker.c) {
                // add returns false for a listener already present; that listener then neither
                // starts tracking nor receives the state again.
                if (tracker.d.add(listener)) {
                    // the first listener reads the initial state and starts tracking
                    if (tracker.d.size == 1) {
                        tracker.e = tracker.a()
                        z7.y_2.e().a(g8.i_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                        tracker.c()
                    }
                    // Every newly added listener gets the cached state at once, not only the first
                    // one.
                    listener.a(tracker.e)
                }
            }
            // The producer stays suspended until its channel closes, then runs the given block.
            producer.awaitClose(b2.e_2(3, controller, listener))
            Unit
        }
        // The card handler is called with the default scale as its second argument.
        23 -> {
            (first as suspend (CardItem, Float?) -> Any?)(second as CardItem, ScaleDefaults.scale)
            Unit
        }
        // Only the first combined value is returned, and the combined flow is then cancelled.
        24 -> y10.a1_2(y10.g1_2(first as y10.b2_2, second as y10.b2_2, CombineLambda.combineBoth)).first()
        25 -> {
            // If the predicate is never satisfied, the callback below never runs.
            snapshotFlow(SnapshotLambda(second as g1.u6_2, 0)).first(PredicateLambda(2, null, 0))
            (first as () -> Unit)()
            Unit
        }
        26 -> {
            val viewModel = second as LoaderViewModel
            val liveData = viewModel.result
            // The background work runs on the IO dispatcher, and its result is handed to the live
            // data after resuming on the caller's context.
            liveData.j(withContext(Dispatchers.IO, BackgroundTask(viewModel, null, 18)))
            Unit
        }
        27 -> {
            val state = first as g1.o_2
            val spec = second as AnimationSpec<Float>
            val anchors = state.a
            val current = anchors.b()
            // animate only when not already resting at the anchor of the current position
            if ((current != 0 || g1.o_2.j((state.f.e.value as Number).toFloat()) != g1.o_2.j(state.d)) &&
                (anchors.b() != g1.ja_2.c || g1.o_2.j((state.f.e.value as Number).toFloat()) != g1.o_2.j(state.e))
            ) {
                // Anchor position 0 selects target d; any other position selects target e.
                val target = if (anchors.b() == 0) state.h(state.d) else state.h(state.e)
                // PreventUserInput keeps user gestures from interrupting this mutation while it
                // runs.
                state.g.mutate(MutatePriority.PreventUserInput, g1.m_2(state, target, spec, null, 0))
            }
            Unit
        }
        28 -> {
            val target = first as g1.b3_2
            val values = second as g1.y2_2
            target.a = values.a
            target.b = values.b
            // c and d are taken crosswise
            target.c = values.d
            target.d = values.c
            // The method is called only after all four fields are set, so it sees the complete new
            // values.
            target.b()
            Unit
        }
        else -> {
            (first as g1.b3_2).a(second as Interaction)
            Unit
        }
    }

    /**
     * Serves kind 1, which must therefore be built with an ExerciseSettingsState as second.
     */
    private fun afterTemplateCheck(
        viewModel: SettingsViewModel,
        exists: Boolean,
    ): Any {
        if (exists) {
            viewModel.handleIntent(SettingsBack)
        } else {
            // Clearing items and raising the dialog flag in one copy publishes both changes in a
            // single state update.
            viewModel.uiState.value = (second as ExerciseSettingsState).copy(items = null, showTemplateDialog = true)
        }
        return Unit
    }
}
