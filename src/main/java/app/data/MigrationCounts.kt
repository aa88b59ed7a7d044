package app.data

/** What one legacy library migration wrote: books imported, reused from an earlier run, left incomplete; sessions inserted. */
internal data class MigrationCounts(
    val imported: Int,
    val reused: Int,
    val incomplete: Int,
    val sessions: Int,
)
