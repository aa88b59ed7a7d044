/*
 * Holds the plain-text parsing settings, defaulting to automatic encoding, 8 KiB reads, 1
 * Mi-character paragraphs and a 64 MiB source cap.
 */
package app.txt

data class PlainTextParserPolicy(
    val encoding: Encoding = Encoding.AUTO,
    val readChunkBytes: Int = 8 * 1024,
    val maxParagraphChars: Int = 1024 * 1024,
    val maxSourceBytes: Int = 64 * 1024 * 1024,
) {
    init {
        // A value outside these bounds throws IllegalArgumentException when the policy is built.
        require(readChunkBytes in 1..1_048_576) { "readChunkBytes is outside the supported range" }
        require(maxParagraphChars > 0) { "maxParagraphChars must be positive" }
        require(maxSourceBytes > 0) { "maxSourceBytes must be positive" }
    }
}
