/*
 * Seven constants: five HTTP verbs, CUSTOM, and PATTERN_NOT_SET when unset.
 */
package api.proto;

public enum HttpPatternCase
{
    GET,
    PUT,
    POST,
    DELETE,
    PATCH,
    CUSTOM,
    PATTERN_NOT_SET;
}
