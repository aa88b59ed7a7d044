/*
 * Declares an interface with no methods, so a class that implements it takes on no obligations.
 */
package app.data;

public interface ImportStep {

}
