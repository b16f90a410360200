/*
 * Builds the same per-entry bounds as LineRenderer, from the same fields and the same sign and
 * scaling rules, but stores each rectangle with the x and y roles exchanged. The count constructor
 * argument is not kept; only size and fill reach the base class.
 */
package app.chart.render;

import com.github.mikephil.charting.data.BarEntry;
import app.chart.dataset.IBarDataSet;

public final class ReversedLineRenderer extends LineRenderer {
    public ReversedLineRenderer(int size, int count, boolean fill) {
        super(size, fill);
    }

    // Same bounds as the base renderer, written with the axes swapped.
    @Override
    public final void buildVertices(IBarDataSet dataSet) {
        float limitCount = (float) dataSet.getEntryCount();
        limitCount *= this.xScale;
        float halfWidth = this.lineWidth / 2.0F;

        for (int i = 0; (float) i < limitCount; ++i) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (e != null) {
                float xMaybe = e.getX();
                float yMaybe = e.getY();
                float xMin = xMaybe - halfWidth;
                float xMax = xMaybe + halfWidth;
                float yMin;
                float yMax;
                if (this.flipped) {
                    yMin = yMaybe >= 0.0F ? yMaybe : 0.0F;
                    yMax = yMaybe <= 0.0F ? yMaybe : 0.0F;
                } else {
                    yMin = yMaybe <= 0.0F ? yMaybe : 0.0F;
                    yMax = yMaybe >= 0.0F ? yMaybe : 0.0F;
                }

                if (yMax > 0.0F) {
                    yMax *= this.yScale;
                } else {
                    yMin *= this.yScale;
                }

                // The four slots receive yMin, xMax, yMax, xMin in that order; e.g. x 2, lineWidth
                // 1, y 4, yScale 1, unflipped writes 0, 2.5, 4, 1.5.
                this.addSegment(yMin, xMax, yMax, xMin);
            }
        }

        this.count = 0;
    }
}
