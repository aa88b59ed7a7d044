/*
 * Wraps a Function0 action as a TaskBase, passing null as the second constructor argument.
 */
package app.pool2;

import kotlin.jvm.functions.Function0;

public final class BoundTask extends TaskBase {
    public BoundTask(Function0 actionLambdaSource) {
        super(actionLambdaSource, null);
    }
}
