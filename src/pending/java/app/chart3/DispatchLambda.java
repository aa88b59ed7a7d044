/*
 * A two-argument composable callback that replays one of three captured composable calls, chosen
 * by $r8$classId, with the Composer passed to invoke. Id 0 calls FieldTypeConverters.DraggableItem
 * with a ReorderState2, id 1 calls SettingsTextKt.SettingsText, and any other id calls
 * TimeFormatter.DraggableItem with a ReorderState. The untyped $scope, $state and $modifier fields
 * hold different types per id and are cast back in invoke, so the id fixed at construction must
 * match the argument types stored.
 */
package app.chart3;

import app.charset.ReaderSettings;
import app.charset.RequestConfig;
import app.charset.SettingsTextKt;
import app.charset.ThemeTextSettings;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.fields.FieldTypeConverters;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.lazy.ListItemScope;
import app.runtime.ComposableContent;
import app.time.TimeFormatter;
import androidx.compose.ui.Modifier;

public final class DispatchLambda implements Function2 {
    public final int $r8$classId;
    public final Object $scope;
    public final Object $state;
    public final Object $modifier;
    public final ComposableContent $content;
    public final int $index;
    public final int $changed;

    /**
     * Always id 1. Here $index holds the first flag value and $changed the second, and invoke
     * passes them to SettingsText as its two trailing ints.
     */
    public DispatchLambda(ThemeTextSettings themeTextSettings, RequestConfig requestConfig, ReaderSettings readerSettings, ComposableContent content, int i, int i2) {
        this.$r8$classId = 1;
        this.$scope = themeTextSettings;
        this.$state = requestConfig;
        this.$modifier = readerSettings;
        this.$content = content;
        this.$index = i;
        this.$changed = i2;
    }

    /**
     * Takes the id from its last argument. Pass 0 with a ReorderState2, or any id other than 0 or
     * 1 with a ReorderState, because invoke casts $state to the type that matches the id.
     */
    public DispatchLambda(ListItemScope listItemScope, Object state, int i, Modifier modifier2, ComposableContent content, int i2, int i3) {
        this.$r8$classId = i3;
        this.$scope = listItemScope;
        this.$state = state;
        this.$index = i;
        this.$modifier = modifier2;
        this.$content = content;
        this.$changed = i2;
    }

    @Override // app.functions.ComposableLambdaSource
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                ListItemScope scope = (ListItemScope) this.$scope;
                ReorderState2 reorderState2 = (ReorderState2) this.$state;
                Modifier modifier2 = (Modifier) this.$modifier;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the low bit of the captured flags before ComposerKt.updateFlags; for
                // example, a $changed of 6 becomes 7.
                int flags = ComposerKt.updateFlags(this.$changed | 1);
                FieldTypeConverters.DraggableItem(scope, reorderState2, this.$index, modifier2, this.$content, composer, flags);
                break;
            }
            case 1: {
                ThemeTextSettings themeTextSettings = (ThemeTextSettings) this.$scope;
                RequestConfig requestConfig = (RequestConfig) this.$state;
                ReaderSettings readerSettings = (ReaderSettings) this.$modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // for this class id the index slot carries the changed flags
                int flags = ComposerKt.updateFlags(this.$index | 1);
                SettingsTextKt.SettingsText(themeTextSettings, requestConfig, readerSettings, this.$content, composer2, flags, this.$changed);
                break;
            }
            default: {
                ListItemScope scope = (ListItemScope) this.$scope;
                ReorderState reorderState = (ReorderState) this.$state;
                Modifier modifier2 = (Modifier) this.$modifier;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same flag handling as id 0; only the target call and the state type differ.
                int flags = ComposerKt.updateFlags(this.$changed | 1);
                TimeFormatter.DraggableItem(scope, reorderState, this.$index, modifier2, this.$content, composer3, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
