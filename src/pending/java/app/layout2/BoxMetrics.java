/*
 * Box measurements with derived edges, a count-based span and scaling.
 */
package app.layout2;

public interface BoxMetrics {
    float getBottom();

    float getBottomEdge();

    float getEnd();

    float getLeft();

    BoxMetricsImpl scale(float f);

    float getSpan(int i);

    float getTop();
}
