/*
 * Turns each entry of a bar data set into a four-float rectangle appended to the fixed vertices
 * buffer. buildVertices derives, for each non-null entry, a horizontal span of lineWidth centred
 * on the entry's x and a vertical span from zero to its y, scales the nonzero side by yScale, and
 * hands the four bounds to addSegment. addSegment uses count as a write cursor, and buildVertices
 * resets count to 0 when it finishes.
 */
package app.chart.render;

import com.github.mikephil.charting.data.BarEntry;
import app.chart.dataset.IBarDataSet;

public class LineRenderer {
    /**
     * Fixed length set by the constructor; each processed entry takes four slots, so size must be
     * at least four times the entries read or addSegment throws ArrayIndexOutOfBoundsException.
     */
    public final float[] vertices;
    public int count = 0;
    public float xScale = 1f;
    public float yScale = 1f;
    public float lineWidth = 1f;
    public boolean fill;
    public boolean flipped;

    public LineRenderer(int size, boolean fill) {
        this.vertices = new float[size];
        this.flipped = false;
        this.lineWidth = 1.0F;
        this.fill = fill;
    }

    public void buildVertices(IBarDataSet dataSet) {
        float limitCount = (float) dataSet.getEntryCount();
        limitCount *= this.xScale;
        float halfWidth = this.lineWidth / 2.0F;

        // The limit is entry count times xScale, e.g. 5 entries with xScale 0.6 give 3.0, so only
        // indices 0 to 2 are read.
        for (int i = 0; (float) i < limitCount; ++i) {
            BarEntry e = dataSet.getEntryForIndex(i);
            if (e != null) {
                float xMaybe = e.getX();
                float yMaybe = e.getY();
                float xMin = xMaybe - halfWidth;
                float xMax = xMaybe + halfWidth;
                float yMin;
                float yMax;
                // Unflipped, y = -3 gives yMin -3 and yMax 0, and y = 4 gives yMin 0 and yMax 4;
                // flipped swaps the two, so yMin holds the positive value.
                if (this.flipped) {
                    yMin = yMaybe >= 0.0F ? yMaybe : 0.0F;
                    yMax = yMaybe <= 0.0F ? yMaybe : 0.0F;
                } else {
                    yMin = yMaybe <= 0.0F ? yMaybe : 0.0F;
                    yMax = yMaybe >= 0.0F ? yMaybe : 0.0F;
                }

                // Only one side is scaled: y = 4 with yScale 0.5 gives yMax 2; when yMax is not
                // positive, yMin is scaled instead.
                if (yMax > 0.0F) {
                    yMax *= this.yScale;
                } else {
                    yMin *= this.yScale;
                }

                this.addSegment(xMin, yMax, xMax, yMin);
            }
        }

        this.count = 0;
    }

    // Appends four coordinates to the vertex buffer.
    public final void addSegment(float xMin, float yMax, float xMax, float yMin) {
        int index = this.count++;
        this.vertices[index] = xMin;
        index = this.count++;
        this.vertices[index] = yMax;
        index = this.count++;
        this.vertices[index] = xMax;
        index = this.count++;
        this.vertices[index] = yMin;
    }
}
