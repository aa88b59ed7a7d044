/*
 * Three constants: HEADER, QUERY, and IN_NOT_SET for when none applies.
 */
package api.proto;

public enum ApiKeyLocation
{
    HEADER,
    QUERY,
    IN_NOT_SET;
}
