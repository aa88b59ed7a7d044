/*
 * Value object pairing key parameters with an optional label and a variant; equality and hash code
 * cover all three fields, so a null label matches only another null label and contributes 0 to the
 * hash.
 */
package app.keys

import params.KeyParameters
import params.KeyVariant

class KeyIdentity(
    val parameters: KeyParameters,
    val label: String?,
    val variant: KeyVariant,
) : KeyBase() {
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is KeyIdentity &&
                    parameters == other.parameters &&
                    label == other.label &&
                    variant == other.variant
                )

    override fun hashCode(): Int {
        var result = parameters.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + variant.hashCode()
        return result
    }
}
