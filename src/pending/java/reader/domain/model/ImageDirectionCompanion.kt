/*
 * Returns the serializer held by TextDirection.lazySerializer for TextDirection values.
 */
package reader.domain.model

import kotlinx.serialization.KSerializer

public object ImageDirectionCompanion {
	public fun serializer(): KSerializer<TextDirection> {
		return TextDirection.lazySerializer.value
	}
}
