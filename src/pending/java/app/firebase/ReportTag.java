/*
 * Declares an empty interface; implementing it adds only a type, no methods.
 */
package app.firebase;

public interface ReportTag {}
