/*
 * Passes the stored Work to the owner's process method when run; both kind branches make the same
 * call, so kind does not change behavior.
 */
package app.firebase;

import app.settings.Work;

public final class ReportRunnable implements Runnable {

  public final int kind;
  public final WorkProcessor owner;
  public final Work data;

  public ReportRunnable(WorkProcessor processor, Work work, int kind) {
    this.kind = kind;
    this.owner = processor;
    this.data = work;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        owner.process(data);
        break;
      default:
        owner.process(data);
        break;
    }
  }
}
