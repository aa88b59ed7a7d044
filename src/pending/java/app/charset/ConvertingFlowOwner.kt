/*
 * Dispatches a two-argument call on caseId, and each case reads the captured value something as a
 * different type. Cases 0 to 4 are composable bodies. Each reads a Composer and a changed bitmask,
 * skips its group when nothing changed, and otherwise emits a column, a padded dialog box, a row,
 * a box for state-held content, or a text. The layout cases create or reuse a node and set its
 * measure policy, locals, composite key hash and modifier, in that order. Case 5 and the default
 * case handle touches in two exercises, update the fragment's view model and return a Boolean.
 */
package app.charset

import dramerex.CompositeKeyHashes
import dramerex.RowSetLayout
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewModelScope
import app.collections.ListOps
import app.exercise3.CellStateEvent
import app.foundation.DescriptionSemanticsLambda
import app.layout.Arrangements
import app.layout.BoxMeasurePolicies
import app.layout.ColumnMeasurePolicies
import app.layout.ColumnScopeImpl
import app.layout.PaddingModifiers
import app.layout.RowMeasurePolicies
import app.layout.RowScopeImpl
import app.model.WordItem
import app.model.WordState
import app.node.NodeProperties
import app.ranges.RangeLimits
import app.weldevio.DelayedTaskRunnable
import app.weldevio.WeldeVioFragment
import app.resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.runtime.ComposerOps
import androidx.compose.runtime.MutableState
import app.runtime.SlotMarkers
import midelia.MideLiaFragment
import midelia.MideLiaViewModel
import app.semantics.SemanticsModifiers
import app.tasks.SuspendTask
import app.template.ComposableFunction
import app.template.ComposableLambdaSource
import app.template.UnaryFunction
import app.ui.Alignments
import app.ui.EmptyModifier
import app.utils.ComposeUtils
import app.utils.CoroutineUtils
import com.drabevia.ralvilin.training.presentation.exercise.weldevio.ui.WeldeVioGridLayout
import com.ralvilin.alexander.ralvilin.R

/**
 * The required type of something depends on caseId, and a mismatched pair fails with
 * ClassCastException on the first call.
 */
class ConvertingFlowOwner(
    val something: Any?,
    val caseId: Int,
) : ComposableLambdaSource {
    /**
     * For cases 0 to 4, source is the composer and second the changed flags, and the result is
     * Unit. For the touch cases they are the touched position and the MotionEvent.
     */
    override fun invoke(source: Any?, second: Any?): Any? {
        return when (caseId) {
            // Column node around the captured content
            0 -> {
                val composer = source as Composer
                val changed = (second as Number).toInt()
                // The low two bits equal 2 only for changed values such as 2 or 6, giving
                // shouldCompose false. Bit 0 of changed is passed to shouldExecute as its second
                // argument.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    val content = something as ComposableFunction
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangements.top,
                        Alignments.start,
                        composerImpl,
                        0
                    )
                    val compositeKeyHash = ComposerOps.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val modifier = ComposeUtils.materializeModifier(composerImpl, EmptyModifier.instance)
                    val constructor = NodeProperties.constructor
                    // A missing applier is reported before any node is started.
                    if (composerImpl.applier == null) {
                        ComposerOps.invalidApplier()
                    }
                    // When inserting, a new node is built from constructor; on recomposition the
                    // node already at this slot is reused, and the setters below run on it either
                    // way.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setMeasurePolicy, composerImpl, measurePolicy)
                    ComposerOps.setNodeProperty(NodeProperties.setCompositionLocalMap, composerImpl, localMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs,
                    // so an unchanged recomposition skips the update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setModifier, composerImpl, modifier)
                    // The content runs inside the node with the column scope, so end(true), which
                    // closes the node, must come after it.
                    content.invoke(ColumnScopeImpl.instance, composerImpl, 6)
                    composerImpl.end(true)
                } else {
                    // When skipped, the composer jumps past this group and leaves its nodes as
                    // they were.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Padded box described as a dialog
            1 -> {
                val composer = source as Composer
                val changed = (second as Number).toInt()
                // something must be a SelectableBox, which supplies both the modifier and the
                // content.
                val holder = something as SelectableBox
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    val description = StringResources.stringResource(R.string.m3c_dialog, composerImpl)
                    // The holder's modifier gets the DialogPaddings start and end values, with 0
                    // passed for the value between them.
                    val paddedModifier = PaddingModifiers.padding(
                        holder.modifier,
                        DialogPaddings.start,
                        0.0f,
                        DialogPaddings.end,
                        10
                    )
                    // The semantics lambda is remembered in a slot. It is rebuilt only when the
                    // description changed or the slot is still empty, so an unchanged description
                    // reuses the same instance.
                    val descriptionChanged = composerImpl.changed(description)
                    var semantics = composerImpl.rememberedValue()
                    if (descriptionChanged || semantics === SlotMarkers.empty) {
                        semantics = DescriptionSemanticsLambda(description, 3)
                        composerImpl.updateRememberedValue(semantics)
                    }
                    // The description semantics are chained after the padding, so they apply to
                    // the padded box.
                    val boxModifier = paddedModifier.then(
                        SemanticsModifiers.semantics(EmptyModifier.instance, false, semantics as UnaryFunction)
                    )
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, true)
                    val compositeKeyHash = ComposerOps.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val modifier = ComposeUtils.materializeModifier(composerImpl, boxModifier)
                    val constructor = NodeProperties.constructor
                    if (composerImpl.applier == null) {
                        ComposerOps.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setMeasurePolicy, composerImpl, measurePolicy)
                    ComposerOps.setNodeProperty(NodeProperties.setCompositionLocalMap, composerImpl, localMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setModifier, composerImpl, modifier)
                    // The holder's content is emitted through RowSetLayout.invokeContent with this
                    // composer.
                    RowSetLayout.invokeContent(0, holder.content, composerImpl, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Row node around the captured content
            2 -> {
                val composer = source as Composer
                val changed = (second as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // Children are centered horizontally and vertically within the row.
                    val arrangement = Arrangements.horizontalCenter
                    val alignment = Alignments.centerVertically
                    // something must be a ComposeUiHolder; only its rowContent is used.
                    val content = (something as ComposeUiHolder).rowContent
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 54)
                    val compositeKeyHash = ComposerOps.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val modifier = ComposeUtils.materializeModifier(composerImpl, EmptyModifier.instance)
                    val constructor = NodeProperties.constructor
                    if (composerImpl.applier == null) {
                        ComposerOps.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setMeasurePolicy, composerImpl, measurePolicy)
                    ComposerOps.setNodeProperty(NodeProperties.setCompositionLocalMap, composerImpl, localMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setModifier, composerImpl, modifier)
                    // The content runs with the row scope before end(true) closes the node.
                    content.invoke(RowScopeImpl.instance, composerImpl, 6)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Box showing the content held in the captured state
            3 -> {
                val composer = source as Composer
                val changed = (second as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // This semantics lambda takes no inputs, so it is created once while the slot
                    // is empty and then reused on every recomposition.
                    var semantics = composerImpl.rememberedValue()
                    if (semantics === SlotMarkers.empty) {
                        semantics = SemanticsLambda(1)
                        composerImpl.updateRememberedValue(semantics)
                    }
                    val boxModifier = SemanticsModifiers.semantics(EmptyModifier.instance, false, semantics as UnaryFunction)
                    // something must be a MutableState. Reading its value during composition
                    // subscribes this scope, so a new value recomposes the box.
                    val contentState = something as MutableState<*>
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val compositeKeyHash = ComposerOps.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val modifier = ComposeUtils.materializeModifier(composerImpl, boxModifier)
                    val constructor = NodeProperties.constructor
                    if (composerImpl.applier == null) {
                        ComposerOps.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setMeasurePolicy, composerImpl, measurePolicy)
                    ComposerOps.setNodeProperty(NodeProperties.setCompositionLocalMap, composerImpl, localMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        CompositeKeyHashes.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposerOps.setNodeProperty(NodeProperties.setModifier, composerImpl, modifier)
                    // The state's value is cast on each composition, so a value that is not a
                    // ComposableLambdaSource fails here.
                    RowSetLayout.invokeContent(0, contentState.value as ComposableLambdaSource, composerImpl, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val composer = source as Composer
                val changed = (second as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // something must be a String. Every other argument is left at null, zero or
                    // false, and the trailing flags are passed as given.
                    TextKt.text(
                        something as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Word grid touch in the remember-words exercise
            5 -> {
                // source is the index of the touched view in wordViews, and only ACTION_UP has any
                // effect.
                val position = (source as Number).toInt()
                val event = second as MotionEvent
                val fragment = something as WeldeVioFragment
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // The word is disabled before it is hidden so that it cannot be picked twice.
                    // The hide animation starts before the view turns invisible.
                    fragment.binding.wordsGrid.wordViews[position].isEnabled = false
                    val grid: WeldeVioGridLayout = fragment.binding.wordsGrid
                    val animation = AnimationUtils.loadAnimation(grid.context, R.anim.alpha_hide)
                    val wordViews = grid.wordViews
                    wordViews[position].startAnimation(animation)
                    wordViews[position].visibility = View.INVISIBLE
                    val weldeVioViewModel = fragment.viewModel()
                    val answers = weldeVioViewModel.answers
                    val scoreData = weldeVioViewModel.scoreData
                    val weldeVio = weldeVioViewModel.weldeVio
                    // weldeVio and shownWords are read with d() and must hold a value, or !!
                    // throws.
                    val wordsToRemember = weldeVio.d()!!
                    val shownWords = weldeVioViewModel.shownWords
                    // A pick is a true answer when the shown word at position is among the words
                    // to remember. Example: with cat and sun to remember, picking cat gives
                    // TRUE_ANSWER.
                    val changeTextForAnswer = if (wordsToRemember.contains(shownWords.d()!![position])) {
                        WordItem(shownWords.d()!![position].text, WordState.TRUE_ANSWER)
                    } else {
                        WordItem(shownWords.d()!![position].text, WordState.FALSE_ANSWER)
                    }
                    if (changeTextForAnswer.state == WordState.TRUE_ANSWER) {
                        weldeVioViewModel.correctAnswers++
                    }
                    // Every pick, right or wrong, is stored in answers and published through
                    // answerData.
                    answers.add(changeTextForAnswer)
                    weldeVioViewModel.answerData.j(changeTextForAnswer)
                    // The round ends when the number of picks reaches wordsCount; earlier picks
                    // only record the answer.
                    if (answers.size == weldeVioViewModel.wordsCount) {
                        val rememberedTexts = weldeVio.d()!!.map { it.text }
                        val answeredTexts = answers.map { it.text }
                        // The streak rises only if every picked text is among the remembered
                        // texts, so one wrong pick lowers it.
                        if (rememberedTexts.containsAll(answeredTexts)) {
                            weldeVioViewModel.progressStreak++
                        } else {
                            weldeVioViewModel.progressStreak--
                        }
                        // Three good rounds in a row add one word and two bad ones remove one,
                        // down to two words; either way the streak restarts at zero.
                        when (weldeVioViewModel.progressStreak) {
                            3 -> {
                                weldeVioViewModel.wordsCount++
                                weldeVioViewModel.progressStreak = 0
                            }
                            -2 -> {
                                if (weldeVioViewModel.wordsCount > 2) weldeVioViewModel.wordsCount--
                                weldeVioViewModel.progressStreak = 0
                            }
                        }
                        // The limit is applied after the streak step, so it acts on the count that
                        // was just raised or lowered.
                        weldeVioViewModel.wordsCount =
                            RangeLimits.limitTo(weldeVioViewModel.wordsCount, weldeVioViewModel.maxWordsCount)
                        // round is incremented before it is published, so roundData receives the
                        // new number.
                        val round = ++weldeVioViewModel.round
                        weldeVioViewModel.roundData.j(round)
                        val previousScore = weldeVioViewModel.score
                        val correctAnswers = weldeVioViewModel.correctAnswers
                        // The change is correct picks minus wrong picks, times 0.7. Wrong picks
                        // count as wordsCount minus correct, using the count already updated
                        // above. Example: 4 correct of 5 words gives (4 - 1) * 0.7 = 2.1.
                        val waterChange =
                            (correctAnswers - (weldeVioViewModel.wordsCount - correctAnswers)) * 0.7
                        // A negative change adds 0, so the score does not fall here, and toInt
                        // truncates 2.1 to 2.
                        weldeVioViewModel.score =
                            (if (waterChange < 0.0) 0 else waterChange.toInt()) + previousScore
                        scoreData.j(weldeVioViewModel.score)
                        // correctAnswers is reset only after it has been used for the score, so
                        // the next round counts from zero.
                        weldeVioViewModel.correctAnswers = 0
                        // A 0 is published again only if the score is negative after the update.
                        if (weldeVioViewModel.score < 0) {
                            weldeVioViewModel.score = 0
                            scoreData.j(0)
                        }
                        // Answers are cleared and input is disabled, and a DelayedTaskRunnable is
                        // posted on the view model's handler to run after 750 ms.
                        answers.clear()
                        weldeVioViewModel.isInputEnabled.j(false)
                        weldeVioViewModel.handler.postDelayed(
                            DelayedTaskRunnable(weldeVioViewModel, 1), 750L
                        )
                    }
                }
                // This branch returns false for every action.
                false
            }

            // Cell touch in the Schulte table exercise
            else -> {
                // source is the cell's index into state.cells, and something must be a
                // MideLiaFragment.
                val position = (source as Number).toInt()
                val event = second as MotionEvent
                val fragment = something as MideLiaFragment
                val actionMasked = event.actionMasked
                val handled: Boolean
                // ACTION_DOWN records the press and returns true. ACTION_UP and ACTION_CANCEL both
                // take the release path and return false. Any other action returns false and does
                // nothing.
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
                        handled = false
                    } else {
                        val viewModel = fragment.viewModel()
                        val tableState = viewModel.tableState
                        val state = tableState.d()
                        // Without a table state, a release does nothing and returns false.
                        if (state != null) {
                            val cell = state.cells[position]
                            // The tapped cell counts as a hit when it equals the item at
                            // currentIndex.
                            if (cell == viewModel.items[viewModel.currentIndex]) {
                                // Before the last item, currentIndex advances and currentItem
                                // publishes the new item. Example: with 25 items, a hit at index
                                // 23 moves to 24, and a hit at 24 launches the SuspendTask on
                                // viewModelScope instead.
                                if (viewModel.currentIndex < viewModel.items.size - 1) {
                                    val index = ++viewModel.currentIndex
                                    viewModel.currentItem.j(viewModel.items[index])
                                    // With shuffling on, the table is replaced by a TableState
                                    // built from ListOps.shuffledCopy(items) and the colored flag.
                                    if (viewModel.config.isShuffleEnabled) {
                                        val shuffledItems = ListOps.shuffledCopy(viewModel.items)
                                        val isTableColored = viewModel.config.isTableColored
                                        tableState.j(MideLiaViewModel.TableState(shuffledItems, isTableColored))
                                    }
                                } else {
                                    CoroutineUtils.launch(
                                        viewModel.viewModelScope, null, null, SuspendTask(viewModel, null, 16), 3
                                    )
                                }
                            } else {
                                // A miss also rebuilds the shuffled table when shuffling is on,
                                // but currentIndex stays put.
                                if (viewModel.config.isShuffleEnabled) {
                                    val shuffledItems = ListOps.shuffledCopy(viewModel.items)
                                    val isTableColored = viewModel.config.isTableColored
                                    tableState.j(MideLiaViewModel.TableState(shuffledItems, isTableColored))
                                }
                            }
                            // Each release that has a table state publishes a released event for
                            // this position with false, for hits and misses alike.
                            viewModel.releasedCell.j(CellStateEvent(position, false))
                        }
                        handled = false
                    }
                } else {
                    val viewModel = fragment.viewModel()
                    val state = viewModel.tableState.d()
                    if (state != null) {
                        val pressedCell = viewModel.pressedCell
                        val cell = state.cells[position]
                        // The press event records whether the pressed cell equals the item at
                        // currentIndex.
                        val isCurrent = cell == viewModel.items[viewModel.currentIndex]
                        pressedCell.j(CellStateEvent(position, isCurrent))
                    }
                    // ACTION_DOWN returns true even when there is no table state.
                    handled = true
                }
                handled
            }
        }
    }
}
