/*
 * Keeps five integer resource identifiers in one fixed-order static array.
 */
package app.resources;

public abstract class ResourceIds
{
    public static final int[] ids = new int[] {
        2130968656,
        2130969175,
        2130969381,
        2130969463,
        2130969665,
    };
}
