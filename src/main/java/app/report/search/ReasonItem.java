/*
 * Holds one defect reason: its text, whether it is a rework reason, and an observable count that
 * views can bind to. Equality and hashing use only the text and the rework flag, so two items
 * naming the same reason match whatever their counts.
 */
package app.report.search;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonItem {
    public final String text;
    public final boolean isRework;
    public final ObservableField<String> count;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Reason(text=");
        builder.append(this.text);
        builder.append(", isRework=");
        builder.append(this.isRework);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }

    public ReasonItem() {
        // The mask 7 sets all three bits, which gives empty text, not rework, and a count of "0".
        this((String) null, false, 7);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof ReasonItem)) {
            return false;
        }
        String text = this.text;
        ReasonItem reasonItem = (ReasonItem) other;
        if (Intrinsics.areEqual(text, reasonItem.text) && this.isRework == reasonItem.isRework) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For the default item, empty text hashes to 0 and a false flag adds 1237, so the result
        // is 0 * 31 + 1237 = 1237.
        int hashCode = this.text.hashCode();
        int i = 1231;
        int result = hashCode * 31;
        if (!this.isRework) {
            i = 1237;
        }
        return result + i;
    }

    // Each set bit in defaults replaces the matching argument with its default value
    public ReasonItem(String text, boolean isRework, int defaults) {
        if ((defaults & 1) != 0) {
            text = "";
        }
        if ((defaults & 2) != 0) {
            isRework = false;
        }
        // The counter is created only when bit 4 is set, and it starts from the string "0".
        ObservableField<String> count;
        if ((defaults & 4) != 0) {
            count = new ObservableField<>("0");
        } else {
            count = null;
        }
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(count, "count");
        this.text = text;
        this.isRework = isRework;
        this.count = count;
    }
}
