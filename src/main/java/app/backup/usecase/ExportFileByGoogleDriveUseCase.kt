package app.backup.usecase

/** Backup to Google Drive: the screen's Drive action does nothing yet (ImportViaDrive), so no member is called. */
class ExportFileByGoogleDriveUseCase
