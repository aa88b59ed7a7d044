/*
 * Builds a polymorphic WorkflowAction serializer that accepts only the DecisionRequired and
 * NoDuplicateAction subclasses.
 */
package importing

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object DuplicateAssessmentSerializer {
    /**
     * Class and serializer arrays are paired by index, so their order must match, and a new
     * subtype needs an entry in both. Each call builds a new instance.
     */
    fun serializer(): KSerializer<WorkflowAction> =
        SealedClassSerializer(
            "com.aldario.ralvilin.reader.domain.importing.DuplicateAssessment",
            WorkflowAction::class,
            arrayOf<KClass<out WorkflowAction>>(DecisionRequired::class, NoDuplicateAction::class),
            arrayOf<KSerializer<out WorkflowAction>>(DecisionRequiredSerializer, NoDuplicateAction.serializer()),
        )
}
