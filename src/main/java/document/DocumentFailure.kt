package document

/** Why an external document could not be read: access was withdrawn, or reading failed. */
enum class DocumentFailure { PERMISSION, I_O }
