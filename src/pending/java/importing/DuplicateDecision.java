package importing;

/**
 * Serializable root type; Companion exposes its serializer.
 */
@g20.g_2
public interface DuplicateDecision {

    DuplicateDecisionSerializer Companion = DuplicateDecisionSerializer.INSTANCE;
}
