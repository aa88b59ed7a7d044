/*
 * Two constant arrays of attribute resource ids, each kept in a fixed order.
 */
package resource.ids;

/**
 * Attribute resource id arrays.
 */
public abstract class ResourceIds {
    public static final int[] firstIds = {
        2130969286,
        2130969799
    };

    public static final int[] secondIds = {
        16842931,
        2130969298,
        2130969299,
        2130969300,
        2130969352,
        2130969363,
        2130969364
    };
}
