/*
 * Placeholder chart model with no entries. Every bound is zero, the x step is 1, the id is 1 and
 * the style is the default.
 */
package app.chart;

import kotlin.collections.EmptyList;

import java.util.List;

import model.ChartModel;

import style.ChartStyle;

public final class EmptyChartModel implements ChartModel
{
    @Override
    public float getMinX() {
        return 0.0f;
    }
    
    @Override
    public float getMaxX() {
        return 0.0f;
    }
    
    @Override
    public float getMinY() {
        return 0.0f;
    }
    
    @Override
    public float getMaxY() {
        return 0.0f;
    }
    
    @Override
    public float getXStep() {
        return 1.0f;
    }
    
    @Override
    public int getId() {
        return 1;
    }
    
    @Override
    public List getEntries() {
        // Returns the shared Kotlin empty list instance rather than a new list.
        return EmptyList.INSTANCE;
    }
    
    @Override
    public ChartStyle getStyle() {
        return ChartStyle.DEFAULT;
    }
}
