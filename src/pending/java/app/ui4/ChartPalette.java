/*
 * Shared chart constants built once when the class loads: an ordered list of six e2.d0_2 values,
 * each made from four int arguments to e2.p0_2.d, and the ISO_LOCAL_DATE formatter.
 */
package app.ui4;

import java.time.format.DateTimeFormatter;
import java.util.List;

public abstract class ChartPalette {
    public static final List chartColors;
    public static final DateTimeFormatter isoDateFormatter;

    static {
        e2.d0_2[] colorPaletteArr = new e2.d0_2[6];
        colorPaletteArr[0] = new e2.d0_2(e2.p0_2.d(250, 204, 21, 255));
        colorPaletteArr[1] = new e2.d0_2(e2.p0_2.d(252, 165, 165, 255));
        colorPaletteArr[2] = new e2.d0_2(e2.p0_2.d(34, 211, 283, 255));
        colorPaletteArr[3] = new e2.d0_2(e2.p0_2.d(74, 222, 128, 255));
        colorPaletteArr[4] = new e2.d0_2(e2.p0_2.d(249, 115, 22, 255));
        colorPaletteArr[5] = new e2.d0_2(e2.p0_2.d(168, 85, 247, 255));
        // CourseResultContent hands this list to ChartComposables.showResultChart, so list order
        // is the order the chart receives them.
        chartColors = v00.z_2.i(colorPaletteArr);
        isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
    }
}
