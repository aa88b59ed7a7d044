/*
 * Restores eight caller-owned Compose states to default reader settings when called as a
 * no-argument callback. Seven states take their values from one freshly built appearance settings
 * object: theme, font family, font size index, line spacing, alignment, margins and page
 * transition. The eighth takes the volume-key flag from a fresh preferences object. The action
 * only writes the states and then returns Unit.
 */
package app.reader;

import androidx.compose.runtime.MutableIntState;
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

public final class ResetStatesAction implements Function0 {
    public final MutableState bookState;
    public final MutableState pageState;
    public final MutableIntState countState;
    public final MutableState statusState;
    public final MutableState progressState;
    public final MutableState titleState;
    public final MutableState sizeState;
    public final MutableState hintState;

    /**
     * The states are kept by reference, and invoke writes them in a fixed pairing: bookState
     * receives the color theme, pageState the font family and countState the font size index,
     * whatever the names suggest.
     */
    public ResetStatesAction(MutableState bookState, MutableState pageState, MutableIntState countState, MutableState statusState, MutableState progressState, MutableState titleState, MutableState sizeState, MutableState hintState) {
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
        // The no-argument constructor leaves all seven parameters out, so every field takes its default.
        ReaderAppearanceSettings settings = new ReaderAppearanceSettings();
        ColorTheme colorTheme = settings.getThemePreset();
        this.bookState.setValue(colorTheme);
        FontFamily fontFamily = settings.getFontFamilyId();
        this.pageState.setValue(fontFamily);
        int fontSizeIndex = settings.getFontSizeIndex();
        // Font size is an int index, so it goes through setIntValue on the int state instead of a
        // boxed setValue.
        this.countState.setIntValue(fontSizeIndex);
        LineSpacing lineSpacing = settings.getLineSpacing();
        this.statusState.setValue(lineSpacing);
        TextAlignment textAlignment = settings.getTextAlignment();
        this.progressState.setValue(textAlignment);
        MarginWidth marginWidth = settings.getPageMargins();
        this.titleState.setValue(marginWidth);
        PageTransition pageTransition = settings.getTransition();
        this.sizeState.setValue(pageTransition);
        // All sixteen parameters are left out, so only the default volume-key flag is read.
        Boolean bool = new ReaderPreferences().getVolumeKeysTurnPages();
        this.hintState.setValue(bool);
        return Unit.INSTANCE;
    }
}
