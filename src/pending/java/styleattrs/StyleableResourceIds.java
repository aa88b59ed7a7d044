/*
 * Groups of attribute resource identifiers kept as int arrays; several groups share values, and
 * attrIdsC and attrIdsE hold identical contents.
 */
package styleattrs;

public abstract class StyleableResourceIds {
    public static final int[] attrIdsA = {2130969402, 2130969463, 2130969665, 2130969717};
    public static final int[] attrIdsB = {2130968658};
    public static final int[] attrIdsC = {2130969281, 2130969282};
    public static final int[] attrIdsD = {2130969280, 2130969281, 2130969282};
    public static final int[] attrIdsE = {2130969281, 2130969282};
    public static final int[] attrIdsF = {2130969281};
    public static final int[] attrIdsG = {2130968913, 2130969281, 2130969282, 2130969379, 2130969694, 2130970011, 2130970012};
}
