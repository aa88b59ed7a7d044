/*
 * Acts as a function from a modifier, a composer and a change mask to a new modifier with click
 * handling added. Each call opens one replace group, reads or creates the interaction source in
 * that group's slot, chooses the indication, applies clickable and closes the group, so the start
 * and end calls must stay paired.
 */
package app.ui4

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Composed modifier body: makes the receiver clickable with a remembered interaction source,
// using the local indication only when showIndication is set.
class ClickableModifier(
    @JvmField val showIndication: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val role: Role?,
    @JvmField val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-959811994)
        // On first composition the slot holds Composer.Empty, so a new MutableInteractionSource is
        // made and stored. Later recompositions get that same instance back, which keeps press
        // state across recompositions.
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        val indication: Indication?
        if (showIndication) {
            // Each branch opens its own group with a distinct key, so switching showIndication
            // replaces that group's contents rather than misreading the other branch's slots.
            composer.startReplaceGroup(1038646861)
            indication = composer.consume(LocalIndication)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2133294423)
            composer.endReplaceGroup()
            indication = null
        }
        val modifierClickable = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = onClick
        )
        // Closes the group opened at the start of invoke; returning without it would leave the
        // composer's group stack unbalanced.
        composer.endReplaceGroup()
        return modifierClickable
    }
}
