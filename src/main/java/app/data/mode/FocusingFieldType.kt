package app.data.mode

import kotlinx.serialization.Serializable

/** The shape of the focusing-of-attention field. */
@Serializable
enum class FocusingFieldType { CUP, PYRAMID }
