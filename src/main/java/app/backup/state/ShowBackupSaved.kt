package app.backup.state

import app.settings2.UiEvent

/** Event: the backup file was written. */
data object ShowBackupSaved : UiEvent
