/*
 * Semantics block for a toggle-like control. Each time it runs, it builds a ToggleAction from the
 * captured scope, container state, alpha, enabled flag and two color states. It installs that
 * action as the value accessibility action with no label and then sets the checked property from
 * the current checkedState value.
 */
package app.charset;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import reflect.Property;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import semantics.SemanticsKt;
import semantics.SemanticsReceiver;

public final class LimitedModeController implements Function1 {
    public LimitedModeController(CoroutineScope scope, ContainerState content, float alpha, boolean enabled, MutableState startColor, MutableState endColor, State checkedState) {
        this.scope = scope;
        this.content = content;
        this.alpha = alpha;
        this.enabled = enabled;
        this.startColor = startColor;
        this.endColor = endColor;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
        // A fresh action is built on every invoke. It receives every captured value except
        // checkedState.
        ToggleAction toggleAction = new ToggleAction(this.scope, this.content, this.alpha, this.enabled, this.startColor, this.endColor);
        Property[] properties = SemanticsKt.properties;
        semanticsReceiver.set(SemanticsActions.valueAction, new AccessibilityAction(null, toggleAction));
        // Reads the state when semantics are built, so the checked flag reflects its value at that
        // moment. The value is cast to Boolean.
        SemanticsKt.setChecked(semanticsReceiver, (Boolean) this.checkedState.getValue());
        return Unit.INSTANCE;
    }

    public final CoroutineScope scope;
    public final ContainerState content;
    public final float alpha;
    public final boolean enabled;
    public final MutableState startColor;
    public final MutableState endColor;
    public final State checkedState;
}
