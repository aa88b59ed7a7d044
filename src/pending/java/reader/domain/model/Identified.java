package reader.domain.model;

import kotlinx.serialization.Serializable;

@Serializable
public interface Identified {

    /**
     * Every identified model node exposes a BlockId.
     */
    BlockId getId();

    /**
     * Serializers for Identified values go through DocumentBlockSerializer.
     */
    DocumentBlockSerializer Companion = DocumentBlockSerializer.INSTANCE;
}
