/*
 * Wraps one captured int in a zero-argument action for a consumer. The id is fixed at
 * construction: the two-argument constructor always sets 6, while the three-argument one takes the
 * id from the caller. invoke branches on the id on every call and builds a fresh value to pass
 * each time. Whatever the consumer returns is discarded, and the action always yields Unit.
 */
package app.chart3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.settings.SettingsAction;
import app.training.TrainingAction;

/**
 * Calls the consumer with the stored int; ids 6 and 7 wrap it in a training or settings action,
 * and every other id passes it as a boxed Integer.
 */
public final class ValueAction implements Function0 {
    public final int $r8$classId;
    public final int $value;
    public final Function1 $content;

    /**
     * Always uses id 6, so the consumer receives an exercise-removal action.
     */
    public ValueAction(int i, Function1 consumer) {
        this.$r8$classId = 6;
        this.$value = i;
        this.$content = consumer;
    }

    /**
     * The parameter order differs from the other constructor: consumer, then value, then id. For
     * example, (c, 42, 7) makes invoke send SelectPress(42) to c.
     */
    public ValueAction(Function1 consumer, int i, int i2) {
        this.$r8$classId = i2;
        this.$content = consumer;
        this.$value = i;
    }

    @Override // app.functions.ActionLambdaSource
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Ids 0 through 5 and the default branch all behave the same way.
            case 0: {
                Integer numValueOf = Integer.valueOf(this.$value);
                this.$content.invoke(numValueOf);
                break;
            }
            case 1: {
                Integer numValueOf2 = Integer.valueOf(this.$value);
                this.$content.invoke(numValueOf2);
                break;
            }
            case 2: {
                Integer numValueOf3 = Integer.valueOf(this.$value);
                this.$content.invoke(numValueOf3);
                break;
            }
            case 3: {
                Integer numValueOf4 = Integer.valueOf(this.$value);
                this.$content.invoke(numValueOf4);
                break;
            }
            case 4: {
                Integer numValueOf5 = Integer.valueOf(this.$value);
                this.$content.invoke(numValueOf5);
                break;
            }
            case 5: {
                Integer numValueOf6 = Integer.valueOf(this.$value);
                this.$content.invoke(numValueOf6);
                break;
            }
            case 6: {
                // A new wrapper is created on every invoke, so repeated calls hand the consumer
                // distinct but equal-valued actions.
                TrainingAction.OnRemoveExerciseClick onRemoveExerciseClick = new TrainingAction.OnRemoveExerciseClick(this.$value);
                this.$content.invoke(onRemoveExerciseClick);
                break;
            }
            case 7: {
                // Id 7 can only be reached through the three-argument constructor.
                SettingsAction.SelectPress selectPress = new SettingsAction.SelectPress(this.$value);
                this.$content.invoke(selectPress);
                break;
            }
            // Negative ids and ids above 7 land here and receive the boxed value, just as ids 0 to
            // 5 do.
            default: {
                Integer numValueOf7 = Integer.valueOf(this.$value);
                this.$content.invoke(numValueOf7);
                break;
            }
        }
        // Unit is returned for every id, after the consumer has run.
        return Unit.INSTANCE;
    }
}
