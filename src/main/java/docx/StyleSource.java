/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package docx;

public interface StyleSource {}
