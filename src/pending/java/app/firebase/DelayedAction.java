/*
 * Runs one of two steps chosen by kind: kind 0 posts a new action with the same timestamp and
 * session id, but kind 1, onto the owner's work-queue scheduler. Any other kind records the
 * timestamp and session id through the dialog state's logger.
 */
package app.firebase;

public final class DelayedAction implements Runnable {

  public final int kind;
  public final WorkProcessor owner;
  public final long timestamp;
  public final String sessionId;

  public DelayedAction(WorkProcessor processor, long timestamp, String buildId, int kind) {
    this.kind = kind;
    this.owner = processor;
    this.timestamp = timestamp;
    this.sessionId = buildId;
  }

  @Override
  public final void run() {
    switch (kind) {
      default:
        DataRestoringDialogState dialogState = owner.dialogState;
        AccessPolicy resultState = dialogState.policy;

        // Records only when there is no policy, or when the policy is present but not enabled.
        if ((resultState == null) || (!resultState.enabled.get())) {
          dialogState.logManager.logger.record(timestamp, sessionId);
        }
        break;
      case 0:
        WorkProcessor processor = owner;
        processor.workQueue.scheduler.enqueue(new DelayedAction(processor, timestamp, sessionId, 1));
        break;
    }
  }
}
