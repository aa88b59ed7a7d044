/*
 * Holds two fixed int arrays that are built once, when the class is initialized, and read through
 * static fields. The class is abstract and declares nothing but these fields.
 */
package app.styles;

public abstract class StyleableIds {
    public static final int[] themeAttrIds;
    public static final int[] styleableAttrIds;

    static {
        // Seven values in a fixed order; code that reads this array by index depends on that
        // order.
        themeAttrIds = new int[]{
            2130968624,
            2130968913,
            2130968914,
            2130969608,
            2130969694,
            2130969695,
            2130970016
        };
        // Fourteen values in a fixed order; inserting or reordering entries shifts the index of
        // every later one.
        styleableAttrIds = new int[]{
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            2130969303,
            2130969304,
            2130969305,
            2130969362,
            2130969367,
            2130969368,
            2130969369
        };
    }
}
