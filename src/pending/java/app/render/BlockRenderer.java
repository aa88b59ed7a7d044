/*
 * Abstract base for block renderers: subclasses lay out a block from layout, render and
 * chart-value contexts, and measure height for a pixel width.
 */
package app.render;

import app.chart.ChartValuesProvider;
import layout.BlockLayout;
import rendering.RenderContext;

public abstract class BlockRenderer {
    public abstract void layoutBlock(Object block, BlockLayout.LayoutContext renderer, RenderContext lease, ChartValuesProvider offset);

    public abstract Object measureHeight(RenderContext renderContext, float containerWidthPx, a10.c_2 continuation);
}
