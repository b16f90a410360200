package app.miroza;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import y5.l_2;
import z5.d_2;

public final class EntryLabelFormatter extends d_2 {

    @NonNull
    @Override
    public final String c(float value, @Nullable l_2 pieEntry) {
        // The label is the entry's b field as text; a null entry or null b gives an empty string.
        if (pieEntry != null) {
            Object tag = pieEntry.b;
            if (tag != null) {
                String label = tag.toString();
                if (label != null) {
                    return label;
                }
            }
        }
        return "";
    }
}
