/*
 * Names which result branch is present: ERROR, RESPONSE, or RESULT_NOT_SET.
 */
package proto;

public enum ResultCase {
    ERROR,
    RESPONSE,
    RESULT_NOT_SET
}
