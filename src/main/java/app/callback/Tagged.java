/*
 * Empty marker interface with no methods for implementers to supply.
 */
package app.callback;

public interface Tagged {}
