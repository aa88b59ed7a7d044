package docx

import reader.domain.model.Identified

/** A resolved non-list document block, such as a paragraph or heading. */
internal data class Block(val block: Identified) : StyleSource
