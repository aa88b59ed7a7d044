/*
 * Tags an offset range of text with style marks and a link flag, serializable with kotlinx.
 */
package app.reader.chapters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.TextStyle

/**
 * The explicit SerialName fixes the serialized type name apart from this package.
 */
@Serializable
@SerialName("com.aldario.ralvilin.reader.application.reading.ReadingInlineStyleUiModel")
data class ReadingInlineStyleUiModel(
    val startOffset: Int,
    val endOffset: Int,
    val marks: Set<TextStyle>,
    val isLink: Boolean,
)
