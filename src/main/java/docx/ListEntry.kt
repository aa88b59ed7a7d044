package docx

import reader.domain.model.BlockId
import reader.domain.model.TextRun

/** Lightweight descriptor for a list-item paragraph prior to nesting. */
internal data class ListEntry(
    val id: BlockId,
    val runs: List<TextRun>,
    val key: DocxListKey,
) : StyleSource
