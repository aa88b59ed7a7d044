package srt

/** Limits of an SRT import: navigation nodes, their depth, and the bytes read from one entry. */
data class ParsePolicy(
    val maxNodes: Int = 10_000,
    val maxDepth: Int = 32,
    val maxEntryBytes: Int = 8 * 1024 * 1024,
)
