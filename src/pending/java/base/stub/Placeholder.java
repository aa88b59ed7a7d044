/*
 * Empty public class with no fields, methods or behavior of its own.
 */
package base.stub;

public class Placeholder {
}
