/*
 * Picks one of four bodies by kind. Kind 0 builds a clickable modifier from the current
 * LocalIndication. Kind 1 measures one child under a spacing limit. Kind 2 emits
 * ExerciseCountLabel with padding, and any other kind emits AddButton or skips it. The meaning of
 * content and of p1 to p3 depends on the branch: each branch casts them to its own types.
 */
package app.compose

import dramerex.SharedHelpers
import app.buttons.AddButton
import app.common.PlacementLambda
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import filters.Layout2
import androidx.compose.runtime.Composer
import app.compose.runtime.ComposerEmpty
import androidx.compose.runtime.ComposerImpl
import app.compose.spacing.padding
import app.compose.unit.ArrangementSpecs
import androidx.compose.ui.unit.Constraints
import app.compose.unit.ConstraintsValue
import app.exercise.ExerciseCountLabel
import app.chart3.FloatDefaults
import interaction.ScreenState

// Shared body of four composable lambdas, selected by kind.
class ModifierContent(
    val kind: Int,
    val content: () -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as ComposerImpl
                // Each startReplaceGroup here is closed by a matching end(false), and the two
                // inner branches use different group keys.
                composer.startReplaceGroup(-756081143)
                val indication = composer.consume(LocalIndication) as Indication?
                var interactionSource: ScreenState? = null
                // A PermissionLost indication gets a null interaction source. Any other
                // indication, null included, uses a remembered one.
                if (indication is PermissionLost) {
                    composer.startReplaceGroup(-1604682242)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1604549624)
                    val remembered = composer.rememberedValue()
                    interactionSource = (
                        if (remembered === ComposerEmpty.value) {
                            SharedHelpers.rememberNewInteractionSource(composer)
                        } else {
                            remembered
                        }
                        ) as ScreenState?
                    composer.end(false)
                }
                val clickedModifier =
                    Layout2.clickable(
                        interactionSource,
                        indication,
                        true,
                        null,
                        content,
                    )
                composer.end(false)
                return clickedModifier
            }

            1 -> {
                val arrangement: MeasureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as ConstraintsValue
                val verticalLayout = (content() as ArrangementSpecs)
                val spacing = verticalLayout.value
                // An unspecified spacing counts as 0. Otherwise it is rounded to whole pixels, and
                // the result is then limited by the incoming constraints.
                val spacingAboveBottom = Constraints.constrain(
                    if (!ArrangementSpecs.areEqual(spacing, ArrangementSpecs.unspecified)) {
                        arrangement.roundToPx(spacing)
                    } else {
                        0
                    },
                    constraints.value,
                )
                // The child is measured under a copy of the incoming constraints built with the
                // limited spacing.
                val cardPlaceable = measurable
                    .measure(ConstraintsValue.copy(0, constraints.value, 0, spacingAboveBottom, 0, 11))
                val contentHeight = cardPlaceable.width
                val contentWidth = cardPlaceable.height
                // Despite the names, contentHeight holds the width and contentWidth the height,
                // and they are passed in that order. The layout therefore takes exactly the
                // child's measured size.
                return arrangement.layout(
                    contentHeight,
                    contentWidth,
                    emptyMap(),
                    PlacementLambda(cardPlaceable, 9),
                )
            }

            2 -> {
                val anchor = p2 as Composer
                val spacing = FloatDefaults.smallPadding
                ExerciseCountLabel(
                    0,
                    content,
                    anchor,
                    Layout2.padding(spacing, 8),
                )
                return Unit
            }

            else -> {
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                // The mask 0x11 keeps bits 0 and 4 of changed. A masked value of 16 passes false
                // as the first argument: changed 16 gives false, while 17 gives true. Bit 0 is
                // passed as the flags.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AddButton(
                        0,
                        content,
                        composer,
                        null,
                    )
                } else {
                    // When execution is skipped, AddButton is not called and skipToGroupEnd moves
                    // past the group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
