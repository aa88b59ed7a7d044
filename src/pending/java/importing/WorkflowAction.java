package importing;

/**
 * Serializable root type; Companion exposes its serializer.
 */
@g20.g_2
public interface WorkflowAction {

    DuplicateAssessmentSerializer Companion = DuplicateAssessmentSerializer.INSTANCE;
}
