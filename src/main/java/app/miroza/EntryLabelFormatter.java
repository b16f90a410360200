/*
 * Labels pie slices with the string form of each PieEntry's attached data object instead of its
 * numeric value. A missing entry or missing data gives an empty string, so that slice shows no
 * label.
 */
package app.miroza;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class EntryLabelFormatter extends ValueFormatter {

    @NonNull
    @Override
    public final String getPieLabel(float value, @Nullable PieEntry pieEntry) {
        if (pieEntry != null) {
            Object tag = pieEntry.getData();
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
