/*
 * Resets a reader session's display settings: color set to the stored value, progress to 0.1,
 * hyphenation and justification both to the enabled flag. Night mode and auto scroll are turned
 * off and the hint is shown.
 */
package app.reader;

import app.reader.session.ReaderSessionStateHolder;

public final class ReaderStateReset implements i10.a_2 {
    public final ReaderSessionStateHolder state;
    public final long colorValue;
    public final boolean enabled;

    public ReaderStateReset(ReaderSessionStateHolder readerSessionStateHolder, long j, boolean z) {
        this.state = readerSessionStateHolder;
        this.colorValue = j;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        ReaderSessionStateHolder readerSessionStateHolder = this.state;
        // The raw long is wrapped in e2.d0_2 before being stored.
        readerSessionStateHolder.colorState.setValue(new e2.d0_2(this.colorValue));
        readerSessionStateHolder.progressState.setValue(Float.valueOf(0.1f));
        // Hyphenation and justification share one flag here, so this reset can't give them
        // different values.
        readerSessionStateHolder.hyphenationState.setValue(Boolean.valueOf(this.enabled));
        readerSessionStateHolder.justifyState.setValue(Boolean.valueOf(this.enabled));
        readerSessionStateHolder.nightModeState.setValue(Boolean.FALSE);
        readerSessionStateHolder.autoScrollState.setValue(Boolean.FALSE);
        readerSessionStateHolder.showHintState.setValue(Boolean.TRUE);
        return u00.l0_2.a;
    }
}
