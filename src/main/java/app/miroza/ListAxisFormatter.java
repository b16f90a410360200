package app.miroza;

import androidx.annotation.NonNull;

import java.util.List;

import z5.d_2;

public final class ListAxisFormatter extends d_2 {
    public final List<String> labels;

    public ListAxisFormatter(@NonNull List<String> labels) {
        this.labels = labels;
    }

    @NonNull
    @Override
    public final String a(float index) {
        // Truncates toward zero, so an index of 2.7 reads label 2; a null lookup result shows as
        // an empty label.
        String label = c9.l_2.C(labels, (int) index);
        return label == null ? "" : label;
    }
}
