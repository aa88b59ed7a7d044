/*
 * No-argument action that calls onReached once the progress value reaches limit while enabled;
 * otherwise it clears any jump origin held in the view model's current UI state. The threshold is
 * checked first, so a stored jump origin is left alone whenever onReached fires.
 */
package app.reader;

public final class ProgressCheckAction implements i10.a_2 {
    public ProgressCheckAction(boolean z, Integer progressPercent, int hideRequestedAtPercent, i10.a_2 onHideRequested, ReaderViewModel readerViewModel) {
        this.enabled = z;
        this.value = progressPercent;
        this.limit = hideRequestedAtPercent;
        this.onReached = onHideRequested;
        this.viewModel = readerViewModel;
    }

    public final boolean enabled;
    public final Integer value;
    public final int limit;
    public final i10.a_2 onReached;
    public final ReaderViewModel viewModel;

    @Override
    public final Object invoke() {
        Integer progress;
        // A null value never fires. With limit 90, a value of 90 or 100 fires but 89 does not, and
        // enabled false goes straight to the else branch.
        if (enabled && (progress = this.value) != null && progress.intValue() >= limit) {
            onReached.invoke();
        } else {
            ReaderViewModel model = this.viewModel;
            Integer jumpOrigin = ((ReaderSessionUiState) model.uiState.getValue()).jumpOriginOffset;
            // When the state holds no jump origin nothing is called; otherwise the current origin
            // is passed back with null as the second argument.
            if (jumpOrigin != null) {
                model.updateJumpOrigin(jumpOrigin, null);
            }
        }
        return u00.l0_2.a;
    }
}
