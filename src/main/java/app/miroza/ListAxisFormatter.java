/*
 * Turns a chart axis value into a label by truncating it to an index into labels. For example, 2.7
 * shows labels[2]; an index below zero or past the end shows an empty string.
 */
package app.miroza;

import androidx.annotation.NonNull;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.collections.CollectionsKt;

public final class ListAxisFormatter extends ValueFormatter {
    public final List<String> labels;

    public ListAxisFormatter(@NonNull List<String> labels) {
        this.labels = labels;
    }

    @NonNull
    @Override
    public final String getFormattedValue(float index) {
        String label = CollectionsKt.getOrNull(labels, (int) index);
        return label == null ? "" : label;
    }
}
