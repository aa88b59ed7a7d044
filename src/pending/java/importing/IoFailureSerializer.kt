package importing

import kotlinx.serialization.KSerializer

/** Serializer of [IoFailure] under its `io_failure` serial name. */
internal object IoFailureSerializer : KSerializer<IoFailure> by IoFailure.serializer()
