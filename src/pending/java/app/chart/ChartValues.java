/*
 * Read-only accessors for one chart axis: its bounds, start and end, step and label count.
 */
package app.chart;

public interface ChartValues
{
    float getEndValue();
    
    float getMinValue();
    
    float getStartValue();
    
    float getMaxValue();
    
    float getRange();
    
    int getLabelCount();
    
    float getStep();
}
