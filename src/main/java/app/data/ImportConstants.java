/*
 * Declares an empty final class with no fields or methods; only the implicit public no-argument
 * constructor exists.
 */
package app.data;

public final class ImportConstants {
}
