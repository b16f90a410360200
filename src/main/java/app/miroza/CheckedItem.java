/*
 * Holds one checklist entry: an int id, a value and a label, plus three mutable flags that
 * HolderCheckListener sets from checkboxes. All three flags start as true.
 */
package app.miroza;

import androidx.annotation.NonNull;

public final class CheckedItem<T> {
    public final int id;
    public final T value;
    public final String label;
    public boolean passed;
    public boolean reworked;
    public boolean ng;

    public CheckedItem(int id, T value, @NonNull String label) {
        this.id = id;
        this.value = value;
        this.label = label;
        this.passed = true;
        this.reworked = true;
        this.ng = true;
    }
}
