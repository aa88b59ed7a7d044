package billing2

/**
 * Unit of a billing [Period], as read from the store's ISO 8601 period ("P1Y", "P1M", "P1W3D").
 */
enum class ExerciseLabelType { DAY, MONTH, YEAR }
