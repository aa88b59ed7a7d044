/*
 * Content of a period button. It draws TemplateScreenKt.PeriodHeader for the stored item and
 * selected flag, using a modifier sized from 48, or skips the group when the composer allows.
 */
package app.ui4;

import app.data.query.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerScope;
import app.settings2.TimePeriod;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableItem implements Function2 {
    public final TimePeriod item;
    public final boolean selected;

    public SelectableItem(TimePeriod timePeriod, boolean z) {
        this.item      = timePeriod;
        this.selected  = z;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        boolean z = true;
        // Skipping is possible only when the low two bits of changed equal 2. For example, a value
        // of 2 may skip, while 0, 1 or 3 always run the body.
        if ((intValue & 3) == 2) {
            z = false;
        }
        if (((ComposerImpl) composer2).shouldExecute(z, intValue & 1)) {
            ComposerScope composerScope = Composables.INSTANCE;
            TemplateScreenKt.PeriodHeader(layout.ModifierBuilders.sizedModifier(ui.Layout2.INSTANCE, 48, 0.0f, 2), this.item, this.selected, (Composer) composer2, 6);
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
