/*
 * A two-argument composable callback that replays one of three captured screen-level composable
 * calls with the Composer passed to invoke. Id 0 calls IconComponents.IconDropdownMenu, id 1
 * FieldTypeConverters.ColoredButton, and any other id ReminderScreensKt.ReminderSettingsContent.
 * The Object-typed $model, $label, $secondary, $onChange and $extra fields are reused with
 * different types per id and cast back in invoke. Each constructor therefore fixes the id that
 * matches what it stores.
 */
package app.chart3;

import app.charset.ColorSet;
import app.backup2.ExclusiveContinuation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.fields.FieldTypeConverters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.layout.ContentPadding;
import app.paint.RalviLinCard;
import app.reminder.ReminderScreensKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import profile.ProfileSettingsState;

public final class ScreenLambda implements Function2 {
    public final int $r8$classId;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $enabled;
    /**
     * $model is an ImageVector for id 0, a RalviLinCard for id 1, and a ProfileSettingsState
     * otherwise.
     */
    public final Object $model;
    /**
     * $label is a String for ids 0 and 2, and a ColorSet for id 1.
     */
    public final Object $label;
    /**
     * $secondary is the second label String for id 0, an ExclusiveContinuation for id 1, and a
     * Function0 otherwise.
     */
    public final Object $secondary;
    /**
     * $onChange is a Function1 for ids 0 and 2, but a ContentPadding for id 1.
     */
    public final Object $onChange;
    /**
     * $extra is a List for id 0, a Function3 for id 1, and a Function1 otherwise.
     */
    public final Object $extra;
    public final int $changed;
    public final int $defaults;

    /**
     * Always id 1. The ColorSet goes into $label and the ContentPadding into $onChange, matching
     * the casts in that branch.
     */
    public ScreenLambda(Function0 function0, Modifier modifier2, boolean z, RalviLinCard ralviLinCard, ColorSet colorSet, ExclusiveContinuation exclusiveContinuation, ContentPadding contentPadding, Function3 function3, int i, int i2) {
        this.$r8$classId = 1;
        this.$onClick = function0;
        this.$modifier = modifier2;
        this.$enabled = z;
        this.$model = ralviLinCard;
        this.$label = colorSet;
        this.$secondary = exclusiveContinuation;
        this.$onChange = contentPadding;
        this.$extra = function3;
        this.$changed = i;
        this.$defaults = i2;
    }

    @Override // app.functions.ComposableLambdaSource
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                ImageVector vector = (ImageVector) this.$model;
                String label = (String) this.$label;
                Function1 consumer = (Function1) this.$onChange;
                List list = (List) this.$extra;
                String secondLabel = (String) this.$secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Id 0 passes a fixed flag constant through ComposerKt.updateFlags. $changed is
                // instead forwarded as a plain argument to IconDropdownMenu, between the list and
                // the second label.
                int e = ComposerKt.updateFlags(71);
                IconComponents.IconDropdownMenu(this.$modifier, vector, label, this.$enabled, this.$onClick, consumer, list, this.$changed, secondLabel, composer, e, this.$defaults);
                break;
            }
            case 1: {
                RalviLinCard ralviLinCard = (RalviLinCard) this.$model;
                ColorSet colorSet = (ColorSet) this.$label;
                ExclusiveContinuation exclusiveContinuation = (ExclusiveContinuation) this.$secondary;
                ContentPadding contentPadding = (ContentPadding) this.$onChange;
                Function3 function3 = (Function3) this.$extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Ids 1 and 2 set the low bit of $changed before ComposerKt.updateFlags; for
                // example, 2 becomes 3.
                int e2 = ComposerKt.updateFlags(this.$changed | 1);
                FieldTypeConverters.ColoredButton(this.$onClick, this.$modifier, this.$enabled, ralviLinCard, colorSet, exclusiveContinuation, contentPadding, function3, composer2, e2, this.$defaults);
                break;
            }
            default: {
                ProfileSettingsState profileSettingsState = (ProfileSettingsState) this.$model;
                Function1 consumer = (Function1) this.$onChange;
                String label = (String) this.$label;
                Function0 function02 = (Function0) this.$secondary;
                Function1 consumer2 = (Function1) this.$extra;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int e3 = ComposerKt.updateFlags(this.$changed | 1);
                ReminderScreensKt.ReminderSettingsContent(this.$modifier, profileSettingsState, this.$enabled, consumer, label, this.$onClick, function02, consumer2, composer3, e3, this.$defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always id 2. The label String goes into $label and the second Function0 into $secondary.
     */
    public ScreenLambda(Modifier modifier2, ProfileSettingsState profileSettingsState, boolean z, Function1 consumer, String label, Function0 function0, Function0 function02, Function1 consumer2, int i, int i2) {
        this.$r8$classId = 2;
        this.$modifier = modifier2;
        this.$model = profileSettingsState;
        this.$enabled = z;
        this.$onChange = consumer;
        this.$label = label;
        this.$onClick = function0;
        this.$secondary = function02;
        this.$extra = consumer2;
        this.$changed = i;
        this.$defaults = i2;
    }

    /**
     * Always id 0. The int before the second label is kept in $changed and the last int in
     * $defaults, and both are forwarded to IconDropdownMenu.
     */
    public ScreenLambda(Modifier modifier2, ImageVector vector, String label, boolean z, Function0 function0, Function1 consumer, List list, int i, String str, int i2, int i3) {
        this.$r8$classId = 0;
        this.$modifier = modifier2;
        this.$model = vector;
        this.$label = label;
        this.$enabled = z;
        this.$onClick = function0;
        this.$onChange = consumer;
        this.$extra = list;
        this.$changed = i;
        this.$secondary = str;
        this.$defaults = i3;
    }
}
