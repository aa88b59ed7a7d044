/*
 * Works as a one-argument callback in one of two modes fixed by the constructor used. With id 0 it
 * calls the stored consumer with the negated captured flag. With id 1 it treats its argument as a
 * semantics receiver for a slider: it marks the node disabled when the flag is false, sets a state
 * description from the slider position, and installs an adjust-value action. The target field is
 * shared by both modes, so its runtime type follows the id.
 */
package app.chart3;

import app.charset.SliderAction;
import app.charset.SliderModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.math.MathUtils;
import app.reflect.PropertyRef;
import app.semantics.LabeledAction;
import androidx.compose.ui.semantics.SemanticsActions;
import app.semantics.SemanticsKeys;
import androidx.compose.ui.semantics.SemanticsProperties;
import app.semantics.SemanticsProperty;
import app.semantics.SemanticsReceiver;

/**
 * Id 0 flips a checked state for a callback; id 1 fills in slider semantics.
 */
public final class ToggleLambda implements Function1 {
    public final int $r8$classId;
    public final boolean $checked;
    /**
     * Holds a SliderModel for id 1 and a Function1 for id 0; invoke casts it according to the id.
     */
    public final Object $onCheckedChange;

    /**
     * This constructor takes the slider first, unlike the consumer overload, whose parameters are
     * the flag and then the consumer.
     */
    public ToggleLambda(boolean z, SliderModel slider) {
        this.$r8$classId = 1;
        this.$checked = z;
        this.$onCheckedChange = slider;
    }

    public ToggleLambda(boolean z, Function1 consumer) {
        this.$r8$classId = 0;
        this.$onCheckedChange = consumer;
        this.$checked = z;
    }

    @Override // app.functions.ConnectionQuery
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        final Object obj2 = this.$onCheckedChange;
        final boolean z = this.$checked;
        Unit p1 = Unit.INSTANCE;
        switch (i) {
            // The incoming Boolean is unboxed only for its type check; the consumer always gets
            // !z, so a captured true sends false whatever value arrived.
            case 0:
                ((Boolean) obj).booleanValue();
                ((Function1) obj2).invoke(!z);
                return p1;
            default:
                final SliderModel slider = (SliderModel) obj2;
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                // Disabled is only marked when the flag is false; nothing clears it otherwise.
                if (!z) {
                    PropertyRef[] properties = SemanticsKeys.properties;
                    semantics.set(SemanticsProperties.disabled, p1);
                }
                // value rounded to two decimals for the state description
                String rounded = String.valueOf(MathUtils.roundToInt(slider.position.getFloatValue() * 100) / 100.0F);
                // If roundToInt turns a position of 0.4567 times 100 (45.67) into 46, dividing by
                // 100.0F gives the description "0.46".
                PropertyRef[] properties2 = SemanticsKeys.properties;
                SemanticsProperty semanticsProperty = SemanticsProperties.stateDescription;
                PropertyRef property = SemanticsKeys.properties[0];
                semanticsProperty.getClass();
                semantics.set(semanticsProperty, rounded);
                // The action wraps the same slider that was just described, so adjust requests act
                // on that model.
                SliderAction sliderAction = new SliderAction(slider, 1);
                // Adjust-value requests go to the slider through SliderAction with id 1.
                semantics.set(SemanticsActions.adjustValue, new LabeledAction(null, sliderAction));
                return p1;
        }
    }
}
