/*
 * serializer() returns the value of PublicationFormat.cachedSerializer, typed as KSerializer<out
 * Any?>.
 */
package reader.domain.model

public object BlockCompanion {

    public fun serializer(): kotlinx.serialization.KSerializer<out Any?> {
        return reader.domain.model.PublicationFormat.cachedSerializer.value
    }

}
