package app.miroza;

import androidx.annotation.NonNull;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class GroupedAxisFormatter extends ValueFormatter {
    public final Ref.IntRef grouping;
    public final List<String> labels;

    public GroupedAxisFormatter(@NonNull Ref.IntRef grouping, @NonNull List<String> labels) {
        this.grouping = grouping;
        this.labels = labels;
    }

    @NonNull
    @Override
    public final String getFormattedValue(float index) {
        Ref.IntRef range = grouping;
        int position = (int) index;
        boolean whole = index - (float) position == 0.0F;
        String result = "";
        // Only whole indices are labelled, and range.element must be positive. With range.element of 1 or 2,
        // the first slot of each group is labelled; with 3, the middle one, so position 4 shows
        // label 1. Larger values label nothing.
        if (whole && range.element > 0 && (position % range.element == 0 && range.element <= 2 || position % range.element == 1 && range.element == 3)) {
            String label = CollectionsKt.getOrNull(labels, position / range.element);
            if (label != null) {
                return label;
            }
        }
        return result;
    }
}
