package app.reader.document

/** Port: where a parse reports its progress; the default reports nowhere. */
interface RecommendationType

object DefaultRecommendationType : RecommendationType
