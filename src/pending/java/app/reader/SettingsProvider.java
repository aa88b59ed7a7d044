/*
 * Reads one field of a captured ReaderSettingsUiState, chosen by variant, and returns it wrapped
 * by t_2.s. Variant 2 is the exception: it passes the font size index through p10.n_2.e with
 * bounds 0 and 7, then wraps the result in a z1_2.
 */
package app.reader;

import app.markers.ReaderSettingsUiState;
import kotlin.jvm.functions.Function0;

public final class SettingsProvider implements Function0 {
    public final int variant;
    public final ReaderSettingsUiState $settings;

    public SettingsProvider(ReaderSettingsUiState readerSettingsUiState, int i) {
        this.variant = i;
        this.$settings = readerSettingsUiState;
    }

    /**
     * Any variant outside 0 to 6, not only 7, returns the volume-key setting; for example, variant
     * 9 does too.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return j1.t_2.s(this.$settings.themePreset);
            case 1:
                return j1.t_2.s(this.$settings.fontFamilyId);
            case 2:
                return new j1.z1_2(p10.n_2.e(this.$settings.fontSizeIndex, 0, 7));
            case 3:
                return j1.t_2.s(this.$settings.lineSpacing);
            case 4:
                return j1.t_2.s(this.$settings.textAlignment);
            case 5:
                return j1.t_2.s(this.$settings.pageMargins);
            case 6:
                return j1.t_2.s(this.$settings.transition);
            default:
                return j1.t_2.s(this.$settings.volumeKeysTurnPages);
        }
    }
}
