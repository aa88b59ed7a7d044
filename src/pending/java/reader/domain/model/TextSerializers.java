/*
 * Serializable interface whose Companion constant is the LinkTargetSerializer singleton.
 */
package reader.domain.model;

import kotlinx.serialization.Serializable;

@Serializable
public interface TextSerializers {

    LinkTargetSerializer Companion = LinkTargetSerializer.INSTANCE;
}
