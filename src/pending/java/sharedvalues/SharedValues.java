package sharedvalues;

import app.di.ModuleDefinition;
import app.utils.CoroutineUtils;
import store.Store;

public abstract class SharedValues {
    /**
     * Created once when the class loads, then shared by every caller.
     */
    public static final Store defaultValues = CoroutineUtils.storeOf(new ModuleDefinition(18));
}
