/*
 * One two-argument Compose lambda class serves two different screens, chosen by the switchIndex
 * each constructor sets. The first constructor sets 1 and routes invoke to
 * CommonUtils.renderStatefulBoxDefault with a calendar state, padding, options, content and slot.
 * The second sets 0 and routes to EnumStringConverters.ScreenContent with an event, a container
 * and three callbacks. The shared Object and Function fields hold different types in each case, so
 * invoke casts them back by branch.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import app.ui.reader.CalendarState;
import app.ui.reader.StatefulBoxOptions;
import app.utils.CommonUtils;
import hsdp.EnumStringConverters;
import events.UiEvent;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int switchIndex;
    public final Object stateHolder;
    public final Object dataSource;
    public final Object leading;
    public final Function trailing;
    public final Function extra;
    public final boolean isEnabled;
    public final x1.t_2 modifier;
    public final boolean isVisible;

    /**
     * Padding, options, content and slot are stored in dataSource, leading, trailing and extra.
     * The default branch of invoke casts them back in that same pairing, so the two places must
     * change together.
     */
    public ScreenContentLambda(x1.t_2 modifier, CalendarState calendarState, boolean isEnabled, boolean isVisible, h0.v1_2 padding, StatefulBoxOptions options, r1.f_2 content, i10.g_2 slot, int changed) {
        this.switchIndex = 1;
        this.modifier = modifier;
        this.stateHolder = calendarState;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.dataSource = padding;
        this.leading = options;
        this.trailing = content;
        this.extra = slot;
    }

    /**
     * state, scene and the three callbacks go into stateHolder, dataSource, leading, trailing and
     * extra, and case 0 reads them back in that order.
     */
    public ScreenContentLambda(UiEvent state, AppContainer scene, Function0 content, Function0 onDismiss, Function0 onDismissRequest, boolean isEnabled, x1.t_2 modifier, boolean isVisible, int changed) {
        this.switchIndex = 0;
        this.stateHolder = state;
        this.dataSource = scene;
        this.leading = content;
        this.trailing = onDismiss;
        this.extra = onDismissRequest;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer;
        // Any switchIndex other than 0 takes the default branch, which matches the fields that
        // only the first constructor fills.
        switch (this.switchIndex) {
            case 0:
                UiEvent uiEvent = (UiEvent) this.stateHolder;
                AppContainer appContainer = (AppContainer) this.dataSource;
                Function0 leadingAction = (Function0) this.leading;
                Function0 trailingAction = (Function0) this.trailing;
                Function0 extraAction = (Function0) this.extra;
                composer = (Composer) obj;
                ((Integer) changed).getClass();
                EnumStringConverters.ScreenContent(uiEvent, appContainer, leadingAction, trailingAction, extraAction, this.isEnabled, this.modifier, this.isVisible, composer, j1.t_2.F(1));
                break;
            default:
                CalendarState calendarState = (CalendarState) this.stateHolder;
                h0.v1_2 padding = (h0.v1_2) this.dataSource;
                StatefulBoxOptions options = (StatefulBoxOptions) this.leading;
                r1.f_2 content = (r1.f_2) this.trailing;
                i10.g_2 slot = (i10.g_2) this.extra;
                composer = (Composer) obj;
                ((Integer) changed).getClass();
                // Neither constructor keeps its changed argument, so F receives fixed values
                // instead: 1 in case 0 and 113246215 here.
                CommonUtils.renderStatefulBoxDefault(this.modifier, calendarState, this.isEnabled, this.isVisible, padding, options, content, slot, composer, j1.t_2.F(113246215));
                break;
        }
        return Unit.INSTANCE;
    }
}
