package app.backup.usecase

/** Restore from Google Drive: the screen's Drive action does nothing yet (ImportViaDrive), so no member is called. */
class ImportFileByGoogleDriveUseCase
