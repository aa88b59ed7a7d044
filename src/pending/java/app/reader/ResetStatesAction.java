package app.reader;

import androidx.compose.runtime.MutableState;
import app.reader2.ColorTheme;
import app.reader2.FontFamily;
import app.reader2.LineSpacing;
import app.reader2.MarginWidth;
import app.reader2.PageTransition;
import app.reader2.ReaderAppearanceSettings;
import app.reader2.ReaderPreferences;
import app.reader2.TextAlignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Restores each appearance state to a default-constructed settings object's values, plus the
 * default volume-key flag.
 */
public final class ResetStatesAction implements Function0 {
    public final MutableState bookState;
    public final MutableState pageState;
    public final j1.o1_2 countState;
    public final MutableState statusState;
    public final MutableState progressState;
    public final MutableState titleState;
    public final MutableState sizeState;
    public final MutableState hintState;

    public ResetStatesAction(MutableState bookState, MutableState pageState, j1.o1_2 countState, MutableState statusState, MutableState progressState, MutableState titleState, MutableState sizeState, MutableState hintState) {
        this.bookState = bookState;
        this.pageState = pageState;
        this.countState = countState;
        this.statusState = statusState;
        this.progressState = progressState;
        this.titleState = titleState;
        this.sizeState = sizeState;
        this.hintState = hintState;
    }

    @Override
    public final Object invoke() {
        // Mask 127 marks all seven parameters as omitted, so every field takes its default.
        ReaderAppearanceSettings settings = new ReaderAppearanceSettings(null, null, 0, null, null, null, null, 127, null);
        ColorTheme colorTheme = settings.themePreset;
        this.bookState.setValue(colorTheme);
        FontFamily fontFamily = settings.fontFamilyId;
        this.pageState.setValue(fontFamily);
        int fontSizeIndex = settings.fontSizeIndex;
        ((j1.m3_2) this.countState).k(fontSizeIndex);
        LineSpacing lineSpacing = settings.lineSpacing;
        this.statusState.setValue(lineSpacing);
        TextAlignment textAlignment = settings.textAlignment;
        this.progressState.setValue(textAlignment);
        MarginWidth marginWidth = settings.pageMargins;
        this.titleState.setValue(marginWidth);
        PageTransition pageTransition = settings.transition;
        this.sizeState.setValue(pageTransition);
        // Mask 65535 marks all sixteen parameters as omitted, so only the default volume-key flag
        // is read.
        Boolean bool = new ReaderPreferences(0, null, null, 0, 0, 0, null, false, null, null, null, null, null, 0, false, false, 65535, null).volumeKeysTurnPages;
        // States are set in the same order as settings fields; each state must match the type it
        // receives.
        this.hintState.setValue(bool);
        return Unit.INSTANCE;
    }
}
