/*
 * Singleton ChartValuesProvider whose only method always throws IllegalStateException, for places
 * that need a provider but must never ask it for values.
 */
package app.chart;

import chartdata.ChartDataSource;

public final class EmptyChartValuesProvider implements ChartValuesProvider
{
    public static final EmptyChartValuesProvider INSTANCE;
    
    @Override
    public ChartValues getChartValues(final ChartDataSource.Input input) {
        throw new IllegalStateException("`ChartValuesProvider.Empty#getChartValues` shouldn\u2019t be used.");
    }
    
    static {
        INSTANCE = new EmptyChartValuesProvider();
    }
}
