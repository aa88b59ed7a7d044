/*
 * Gathers the current reader appearance choices from eight Compose states into one ApplyAppearance
 * value and passes it to a collector callback. Seven states build a ReaderAppearanceSettings in
 * constructor order, and the eighth supplies the volume-key flag carried beside it. It reads
 * states of the same eight types that ResetStatesAction writes.
 */
package app.reader;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.markers.ApplyAppearance;
import app.reader2.ColorTheme;
import app.reader2.FontFamily;
import app.reader2.LineSpacing;
import app.reader2.MarginWidth;
import app.reader2.PageTransition;
import app.reader2.ReaderAppearanceSettings;
import app.reader2.TextAlignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCollectAction implements Function0 {
    public final Function1 collector;
    public final MutableState titleState;
    public final MutableState authorState;
    public final MutableIntState pageCountState;
    public final MutableState fontState;
    public final MutableState marginState;
    public final MutableState lineState;
    public final MutableState themeState;
    public final MutableState progressState;

    public StateCollectAction(Function1 collector, MutableState titleState, MutableState authorState, MutableIntState pageCountState, MutableState fontState, MutableState marginState, MutableState lineState, MutableState themeState, MutableState progressState) {
        this.collector = collector;
        this.titleState = titleState;
        this.authorState = authorState;
        this.pageCountState = pageCountState;
        this.fontState = fontState;
        this.marginState = marginState;
        this.lineState = lineState;
        this.themeState = themeState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // Each cast assumes the state holds exactly that type, and any other value throws
        // ClassCastException here. Despite their names, titleState supplies the color theme and
        // authorState supplies the font family.
        ColorTheme colorTheme = (ColorTheme) this.titleState.getValue();
        FontFamily fontFamily = (FontFamily) this.authorState.getValue();
        // Font size lives in an int state and is read through getIntValue rather than getValue.
        int pageCount = this.pageCountState.getIntValue();
        LineSpacing lineSpacing = (LineSpacing) this.fontState.getValue();
        TextAlignment textAlignment = (TextAlignment) this.marginState.getValue();
        MarginWidth marginWidth = (MarginWidth) this.lineState.getValue();
        PageTransition pageTransition = (PageTransition) this.themeState.getValue();
        // Argument order matters: the int read from pageCountState goes third, between the font
        // family and the line spacing.
        ReaderAppearanceSettings settings = new ReaderAppearanceSettings(colorTheme, fontFamily, pageCount, lineSpacing, textAlignment, marginWidth, pageTransition);
        Boolean volumeKeys = (Boolean) this.progressState.getValue();
        // Unboxing the flag makes a null in progressState fail here with NullPointerException,
        // before any action reaches the collector.
        volumeKeys.booleanValue();
        ApplyAppearance action = new ApplyAppearance(settings, volumeKeys);
        // The collector decides what happens with the action; this method only returns Unit
        // afterwards.
        this.collector.invoke(action);
        return Unit.INSTANCE;
    }
}
