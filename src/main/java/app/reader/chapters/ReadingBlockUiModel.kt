/*
 * Holds one reading block's character offset range plus optional heading, paragraph, list,
 * language and direction data and its inline styles as a kotlinx-serializable value.
 */
package app.reader.chapters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.BlockId
import reader.domain.model.LanguageTag
import reader.domain.model.TextDirection

/**
 * The explicit SerialName fixes the serialized type name apart from this package, so encoded data
 * does not depend on where the class lives.
 */
@Serializable
@SerialName("com.aldario.ralvilin.reader.application.reading.ReadingBlockUiModel")
data class ReadingBlockUiModel(
    val id: BlockId,
    val startOffset: Int,
    val endOffset: Int,
    val headingLevel: Int? = null,
    val paragraphKind: ParagraphKind? = null,
    val listDepth: Int = 0,
    val language: LanguageTag? = null,
    val direction: TextDirection = TextDirection.AUTO,
    val inlineStyles: List<ReadingInlineStyleUiModel> = emptyList()
)
