/*
 * Immutable snapshot of another ChartValues. The constructor copies the five stored values once,
 * and range and label count are then computed from those copies. Range uses start and end, while
 * label count uses min and max.
 */
package app.chart;

public final class ChartValuesImpl implements ChartValues
{
    public final float maxValue;
    public final float minValue;
    public final float step;
    public final float startValue;
    public final float endValue;
    
    /**
     * Reads each getter of the source once, so later changes to the source are not seen. The
     * source's range and label count are not copied because this class recomputes them.
     */
    public ChartValuesImpl(final ChartValues chartValuesBuilder) {
        this.maxValue = chartValuesBuilder.getMaxValue();
        this.minValue = chartValuesBuilder.getMinValue();
        this.step = chartValuesBuilder.getStep();
        this.startValue = chartValuesBuilder.getStartValue();
        this.endValue = chartValuesBuilder.getEndValue();
    }
    
    @Override
    public float getEndValue() {
        return this.endValue;
    }
    
    @Override
    public float getMinValue() {
        return this.minValue;
    }
    
    @Override
    public float getStartValue() {
        return this.startValue;
    }
    
    @Override
    public float getMaxValue() {
        return this.maxValue;
    }
    
    @Override
    public float getRange() {
        return this.getEndValue() - this.getStartValue();
    }
    
    @Override
    public int getLabelCount() {
        // Counts labels from min to max with both ends included. For min 0, max 10 and step 2.5,
        // |0-10|/2.5+1 = 5 labels. A step that does not divide the span rounds up: 0..10 by 3
        // gives ceil(4.33) = 5. A zero step divides to infinity, which the int cast turns into
        // Integer.MAX_VALUE, or to NaN when min equals max, which the cast turns into 0.
        return (int)(float)Math.ceil(Math.abs(this.getMinValue() - this.getMaxValue()) / this.getStep() + 1);
    }
    
    @Override
    public float getStep() {
        return this.step;
    }
}
