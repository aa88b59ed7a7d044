package app.pool2;

import functions.ActionLambdaSource;

public final class BoundTask extends TaskBase {
    public BoundTask(ActionLambdaSource actionLambdaSource) {
        // The second TaskBase argument is always null for this task.
        super(actionLambdaSource, null);
    }
}
