/*
 * serializer() returns the value of TextStyle2.cachedSerializer, typed as KSerializer<out Any?>.
 */
package reader.domain.model

public object LinkTargetCompanion {

    public fun serializer(): kotlinx.serialization.KSerializer<out Any?> {
        return reader.domain.model.TextStyle2.cachedSerializer.value
    }

}
