/*
 * Builds the axis values for a chart from a data source input.
 */
package app.chart;

import chartdata.ChartDataSource;

public interface ChartValuesProvider
{
    ChartValues getChartValues(final ChartDataSource.Input input);
}
