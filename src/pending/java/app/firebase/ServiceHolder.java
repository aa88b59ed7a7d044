/*
 * Holds one final reference to a WorkProcessor, set at construction.
 */
package app.firebase;

public final class ServiceHolder {

  public final WorkProcessor service;

  public ServiceHolder(WorkProcessor workProcessor) {
    this.service = workProcessor;
  }
}
