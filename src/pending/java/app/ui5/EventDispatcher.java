/*
 * Each call sends one fixed intent to the view model. Kind 0 sends BackupInstallationDismissed,
 * and every other kind sends ImportConfirmed. The call always returns Unit.
 */
package app.ui5;

import app.backup3.BackupViewModel;

import backup.BackupInstallationDismissed;
import backup.ImportConfirmed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Lambda dispatching a fixed UI intent to the view model. */
public final class EventDispatcher implements Function0 {
    public final int kind;
    public final BackupViewModel sink;

    public EventDispatcher(BackupViewModel sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.sink.handleIntent(ImportConfirmed.INSTANCE);
                break;
            }
            // As the last label, case 0 needs no break.
            case 0: {
                this.sink.handleIntent(BackupInstallationDismissed.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
