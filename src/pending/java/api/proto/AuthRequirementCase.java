/*
 * Three constants: JWT_AUDIENCE, DISABLE_AUTH, and AUTHENTICATION_NOT_SET for the unset case.
 */
package api.proto;

public enum AuthRequirementCase
{
    JWT_AUDIENCE,
    DISABLE_AUTH,
    AUTHENTICATION_NOT_SET;
}
