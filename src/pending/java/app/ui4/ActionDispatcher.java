/*
 * Zero-argument callback that sends one fixed intent to a SettingsViewModel, chosen by classId.
 * Ids 0, 2 and 3 send ActionDismiss, 1 sends ActionCancel, and any other value sends
 * ActionConfirm.
 */
package app.ui4;

import app.coroutine.SettingsViewModel;
import app.settings.ActionCancel;
import app.settings.ActionConfirm;
import app.settings.ActionDismiss;

public final class ActionDispatcher implements i10.a_2 {
    public final int classId;
    public final SettingsViewModel host;

    public ActionDispatcher(SettingsViewModel settingsViewModel, int i) {
        this.classId = i;
        this.host = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.host.handleIntent(ActionDismiss.INSTANCE);
                break;
            case 1:
                this.host.handleIntent(ActionCancel.INSTANCE);
                break;
            case 2:
                this.host.handleIntent(ActionDismiss.INSTANCE);
                break;
            case 3:
                this.host.handleIntent(ActionDismiss.INSTANCE);
                break;
            // Any id outside 0 to 3, negatives included, lands here.
            default:
                this.host.handleIntent(ActionConfirm.INSTANCE);
                break;
        }
        return u00.l0_2.a;
    }
}
