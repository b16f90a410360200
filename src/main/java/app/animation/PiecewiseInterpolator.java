/*
 * Maps animation progress through a table of output values spaced evenly over 0..1, interpolating
 * linearly between neighbouring entries, and needs at least two entries. Inputs outside 0..1 clamp
 * to exactly 0 or 1, not to the table's ends.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1f / (this.values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }

        // Example with values {0, 0.5, 1}: step is 0.5, and input 0.75 gives index 1,
        // progressInSegment 0.5 and a result of 0.75. The min keeps index + 1 inside the array.
        int index = Math.min((int) (input * (values.length - 1)), values.length - 2);

        float progressInSegment = (input - (index * step)) / step;
        float low = values[index];
        float high = values[index + 1];

        return low + progressInSegment * (high - low);
    }
}
