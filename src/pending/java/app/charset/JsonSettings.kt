/*
 * Groups many unrelated one-argument functions under one class, and the kind fixed at construction
 * chooses which one runs. The branches set semantics properties, configure a rotation keyframe
 * animation, look up kotlinx serializers, give grid spans, pick window insets, configure a JSON
 * builder, filter edit commands and format text spans. Several kinds return a constant true or
 * Unit and ignore their argument.
 */
package app.charset

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import app.charset.internal.ParentSemanticsNode
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializerOrNull
import model.Entry
import motion.EasingTokens
import reader.domain.model.TextRun
import textinput.EditCommand
import textinput.SelectionCommand
import textinput.TextSpan
import kotlin.reflect.KClass

/**
 * The argument is cast inside each branch, so passing the wrong type for the chosen kind throws
 * ClassCastException.
 */
class JsonSettings(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> (o as SemanticsPropertyReceiver).heading()

            1 -> {
                val builder = o as SemanticsPropertyReceiver
                // The property carries Unit, so only the presence of the key matters.
                builder[SemanticsProperties.IsPopup] = Unit
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val builder = o as KeyframesSpec.KeyframesSpecConfig<Float>
                // The angle rises in quarter turns, and each angle is held between two timestamps
                // before the next step. Only the first segment uses the rotation easing; later
                // segments use the spec's default easing.
                with(builder) {
                    durationMillis = 0x1770
                    90f at 0x12C using EasingTokens.Rotation
                    90f at 0x5DC
                    180f at 0x708
                    180f at 0xBB8
                    270f at 0xCE4
                    270f at 0x1194
                    360f at 0x12C0
                    360f at 0x1770
                }
                Unit
            }

            3 -> true
            4 -> {
                val scope = o as SemanticsPropertyReceiver
                scope.isTraversalGroup = true
                Unit
            }

            5 -> Unit
            6 -> Unit
            7 -> (o as SemanticsPropertyReceiver).heading()
            8 -> (o as SemanticsPropertyReceiver).heading()
            9 -> {
                val builder = o as SemanticsPropertyReceiver
                builder[SemanticsProperties.Disabled] = Unit
                Unit
            }

            // The list must hold at least three elements in the order Int, Int, Boolean. A shorter
            // list throws IndexOutOfBoundsException.
            10 -> {
                val parts = o as List<*>
                val first = parts[0] as Int
                val second = parts[1] as Int
                val third = parts[2] as Boolean
                ListBuilderResult(first, second, third)
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val node = o as KClass<Any>
                // The class's own serializer is tried first. Only interfaces fall back to a
                // polymorphic serializer, so a concrete class with no serializer gives null.
                val byFinder = node.serializerOrNull()
                byFinder ?: if (node.isInterface()) PolymorphicSerializer(node) else null
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val node = o as KClass<Any>
                val byFinder = node.serializerOrNull()
                val resolved = byFinder ?: if (node.isInterface()) PolymorphicSerializer(node) else null
                // Same lookup as kind 11, but a found serializer is wrapped to accept null values,
                // and a missing one stays null.
                resolved?.nullable
            }

            13 -> {
                val entry = o as Entry
                entry.value
            }

            14 -> {
                val item = o as LazyGridItemSpanScope
                // The span equals the maximum line span, so the item takes a whole row of the
                // grid.
                GridItemSpan(item.maxLineSpan)
            }

            15 -> {
                val run = o as TextRun
                run.count
            }

            16 -> Unit
            17 -> {
                val info = o as WindowInsetsHolder
                info.systemBars
            }

            18 -> {
                val range = o as WindowInsetsHolder
                range.ime
            }

            19 -> Unit
            20 -> true
            21 -> Unit
            22 -> {
                val target = o as ParentSemanticsNode
                // The node is deactivated first, and its semantics are then invalidated so they
                // are read again in the new state. The branch returns false.
                target.isActive = false
                target.invalidateSemantics()
                false
            }

            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> {
                val builder = o as JsonBuilder
                // Keys in the input that have no matching property are skipped instead of making
                // decoding fail.
                builder.ignoreUnknownKeys = true
                Unit
            }

            27 -> Unit
            // True for every edit command except a selection command.
            28 -> (o as EditCommand) !is SelectionCommand
            else -> {
                // Formats a half-open range; for example, start 2 and end 5 give "[2, 5)".
                val span = o as TextSpan
                "[${span.start}, ${span.end})"
            }
        }
    }

}
