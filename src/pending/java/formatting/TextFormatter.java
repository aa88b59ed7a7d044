/*
 * A contract for rendering a float as text, given ChartValues context.
 */
package formatting;

import app.chart.ChartValues;

public interface TextFormatter
{
  String format(float value, ChartValues chartValues);
}
