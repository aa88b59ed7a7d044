package app.drive

/** Progress of a backup file being written or restored: started, then finished, failed or cancelled. */
enum class DriveEvent { Started, Finished, Failed, Cancelled }
