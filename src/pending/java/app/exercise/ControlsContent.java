/*
 * Composable body that shows ExerciseScreenKt.SaveScreen for a CustomTraining, in one of two modes
 * chosen by id. Id 0 skips when the composer reports nothing changed. Otherwise it wraps onSubmit
 * in a remembered NameIconColorHandler before passing it on. Id 1 calls SaveScreen with the raw
 * callback and updateChangedFlags(1) as its changed mask.
 */
package app.exercise;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.data.query.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.data.query.ComposerKeys;
import app.data.query.EmptyMarker;
import androidx.compose.runtime.OpaqueKey;

import melsarel.CustomTraining;

import kotlin.Unit;

public final class ControlsContent implements Function2 {
    public final int id;
    public final CustomTraining training;
    public final Function3 onSubmit;

    /**
     * Picks id 1 whatever the int argument holds, while the two-argument constructor picks id 0.
     */
    public ControlsContent(CustomTraining customTraining, Function3 onSubmit, int i) {
        this.id = 1;
        this.training = customTraining;
        this.onSubmit = onSubmit;
    }

    public ControlsContent(CustomTraining customTraining, Function3 onSubmit) {
        this.id = 0;
        this.training = customTraining;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        Function3 onSubmit = this.onSubmit;
        CustomTraining training = this.training;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        switch (id) {
            case 0:
                {
                    int changedFlags = integer;
                    // A low two-bit pattern of 2 means the caller reports the parameters as
                    // unchanged; any other pattern, such as 0 or 1, asks for the body to run.
                    boolean parametersChanged = (changedFlags & 3) != 2;
                    int flags = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(parametersChanged, flags)) {
                        OpaqueKey invocation = ComposerKeys.invocation;
                        // The handler is rebuilt only when onSubmit is a different instance or the
                        // slot still holds EmptyMarker.INSTANCE, so recompositions with the same
                        // callback reuse one handler.
                        boolean changed = composerImpl.changedInstance(onSubmit);
                        Object remembered = composerImpl.rememberedValue();
                        if (changed || remembered == EmptyMarker.INSTANCE) {
                            remembered = new NameIconColorHandler(onSubmit, 0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ExerciseScreenKt.SaveScreen(training, (Function3) remembered, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Throws NullPointerException on a null flags argument; SaveScreen then
                    // receives updateChangedFlags(1) instead of the incoming flags.
                    integer.getClass();
                    ExerciseScreenKt.SaveScreen(training, onSubmit, composer, ComposeRuntime.updateChangedFlags(1));
                    return unit;
                }
        }
    }
}
