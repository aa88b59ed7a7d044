/*
 * Holds a decoded FB2 binary image: its normalized media type and raw bytes.
 */
package app.fb2

data class DecodedFb2Binary(
    val mediaType: String,
    val bytes: ByteArray
)
