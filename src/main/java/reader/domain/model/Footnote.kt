/*
 * Link target that points at a block by its BlockId, serialized under the name "footnote".
 */
package reader.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("footnote")
public data class Footnote public constructor(
    public val blockId: BlockId,
) : LinkTarget
