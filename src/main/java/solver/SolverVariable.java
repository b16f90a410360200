/*
 * Carries one solver variable's state: a priority, a computed value, nine strength values and a
 * growable list of rows that reference it. Rows register themselves through addRow; setValue and
 * updateRows walk that list to push a change into every registered row and then empty it. reset
 * returns all fields to their defaults so the object can be reused.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean inRow;
    public float value;
    public int priority = -1;
    public int pivotIndex = -1;
    public int sourceType = 0;
    public boolean computed = false;
    public float[] tempArray = new float[9];
    public float[] values = new float[9];
    public Row[] rows = new Row[16];
    public int rowCount = 0;
    public int usages = 0;
    public int variableType;

    @Override
    public final String toString() {
        return "" + this.priority;
    }

    public SolverVariable(int type) {
        this.variableType = type;
    }

    /**
     * A row already listed is not added again; when the array is full it doubles, e.g. the 17th
     * distinct row grows it from 16 to 32 slots.
     */
    public final void addRow(Row r) {
        for (int i = 0; i < this.rowCount; i++) {
            if (this.rows[i] == r) {
                return;
            }
        }
        Row[] current = this.rows;
        int i2 = this.rowCount;
        if (i2 >= current.length) {
            this.rows = Arrays.copyOf(current, current.length * 2);
        }
        Row[] target = this.rows;
        int i3 = this.rowCount;
        target[i3] = r;
        this.rowCount = i3 + 1;
    }

    /**
     * Shifts later rows left to keep their order; a row not in the list leaves it unchanged.
     */
    public final void removeRow(Row r) {
        int i = 0;
        while (true) {
            int count = this.rowCount;
            if (i < count) {
                if (this.rows[i] == r) {
                    while (i < count - 1) {
                        Row[] current = this.rows;
                        current[i] = current[i + 1];
                        i++;
                    }
                    this.rowCount--;
                    return;
                }
                i++;
            } else {
                return;
            }
        }
    }

    public final void reset() {
        this.variableType = 5;
        this.sourceType = 0;
        this.priority = -1;
        this.pivotIndex = -1;
        this.value = 0.0f;
        this.computed = false;
        for (int i = 0; i < this.rowCount; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usages = 0;
        this.inRow = false;
        Arrays.fill(this.values, 0.0f);
    }

    @Override
    public final int compareTo(Object arg0) {
        // Orders by priority alone; e.g. priorities 2 and 5 give -3, so the first sorts before the
        // second.
        return this.priority - ((SolverVariable) arg0).priority;
    }

    public final void setValue(LinearSystem system, float v) {
        this.value = v;
        this.computed = true;
        // The count is read before the loop, so the rows notified are the ones registered when the
        // call starts, and the list is emptied afterwards so none stays registered.
        int rowsCount = this.rowCount;
        this.pivotIndex = -1;
        for (int i = 0; i < rowsCount; i++) {
            this.rows[i].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    public final void updateRows(LinearSystem system, Row row) {
        int rowsCount = this.rowCount;
        // Feeds the given row's definition into each registered row through updateFromRow, then
        // forgets them all by resetting the count.
        for (int i = 0; i < rowsCount; i++) {
            this.rows[i].updateFromRow(system, row, false);
        }
        this.rowCount = 0;
    }
}
