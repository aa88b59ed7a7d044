/*
 * Models a non-empty span of text with style marks, an optional link and language, and a text
 * direction. On construction it checks that the marks are distinct and that the run is not both
 * subscript and superscript.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class TextRun(
    val text: String,
    val marks: List<TextStyle> = emptyList(),
    val link: TextLink? = null,
    val language: LanguageTag? = null,
    val direction: TextDirection = TextDirection.AUTO,
) {
    init {
        require(text.isNotEmpty()) { "TextRun text must not be empty" }
        // A mark listed twice makes the set smaller than the list, so the run is rejected.
        require(marks.toSet().size == marks.size) { "TextRun marks must be unique" }
        // Subscript and superscript exclude each other, but either one alone is accepted.
        require(!(marks.contains(TextStyle.SUBSCRIPT) && marks.contains(TextStyle.SUPERSCRIPT))) {
            "TextRun cannot be both subscript and superscript"
        }
    }

    /**
     * Slots follow constructor property order: 1 is the marks list serializer and 4 is the
     * direction serializer.
     */
    companion object {
        // Serializers created on first use; null where the element's serializer is referenced directly
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TextStyle.serializer()) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { TextDirection.serializer() },
        )
    }
}
