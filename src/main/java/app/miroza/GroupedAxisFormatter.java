package app.miroza;

import androidx.annotation.NonNull;

import java.util.List;

import n9.s_2;
import z5.d_2;

public final class GroupedAxisFormatter extends d_2 {
    public final s_2 grouping;
    public final List<String> labels;

    public GroupedAxisFormatter(@NonNull s_2 grouping, @NonNull List<String> labels) {
        this.grouping = grouping;
        this.labels = labels;
    }

    @NonNull
    @Override
    public final String a(float index) {
        s_2 range = grouping;
        int position = (int) index;
        boolean whole = index - (float) position == 0.0F;
        String result = "";
        // Only whole indices are labelled, and range.a must be positive. With range.a of 1 or 2,
        // the first slot of each group is labelled; with 3, the middle one, so position 4 shows
        // label 1. Larger values label nothing.
        if (whole && range.a > 0 && (position % range.a == 0 && range.a <= 2 || position % range.a == 1 && range.a == 3)) {
            String label = c9.l_2.C(labels, position / range.a);
            if (label != null) {
                return label;
            }
        }
        return result;
    }
}
