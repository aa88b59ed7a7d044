/*
 * Empty marker interface: implementers gain only the shared type and no methods.
 */
package importing;

public interface WorkflowCommand {}
