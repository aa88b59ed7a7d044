/*
 * Exposes one shared r1.f_2 wrapping ChartBlocks.block, built at class load.
 */
package chart;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final r1.f_2 spec = new r1.f_2(-627079230, false, ChartBlocks.block);
}
