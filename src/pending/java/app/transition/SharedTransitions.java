package app.transition;

import app.utils.CoroutineUtils;
import app.di.ModuleDefinition;

public abstract class SharedTransitions {

    /**
     * Built once when the class is first loaded and shared by every caller.
     */
    public static final q50.a_2 transitions = CoroutineUtils.module(
        new ModuleDefinition(15)
    );
}
