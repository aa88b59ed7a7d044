package importing

import kotlinx.serialization.KSerializer

/** Serializer of [DecisionRequired] under its `decision_required` serial name. */
internal object DecisionRequiredSerializer : KSerializer<DecisionRequired> by DecisionRequired.serializer()
